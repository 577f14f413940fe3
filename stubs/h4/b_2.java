/*
 * Stand-in for Firebase Remote Config, which no registry serves; t2, h4, i4, d1 and e4 are the
 * package names the app uses for it. Values come from the properties file that the system property
 * "remoteconfig.source" names; unknown keys give "".
 */
package h4;

import java.util.Set;

/** The keys a config update changed. */
public class b_2 {
    public final Set<String> updatedKeys;

    public b_2(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
