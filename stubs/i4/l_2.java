/*
 * Stand-in for Firebase Remote Config, which no registry serves; t2, h4, i4, d1 and e4 are the
 * package names the app uses for it. Values come from the properties file that the system property
 * "remoteconfig.source" names; unknown keys give "".
 */
package i4;

import h4.c_2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The realtime update handler: a holds the registered listeners and a() starts listening. There is
 * no realtime server here, so no update ever arrives.
 */
public class l_2 {
    public final Set<c_2> a = new LinkedHashSet<>();

    public synchronized void a() {
    }
}
