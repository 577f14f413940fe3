/*
 * Stand-in for Firebase Remote Config, which no registry serves; t2, h4, i4, d1 and e4 are the
 * package names the app uses for it. Values come from the properties file that the system property
 * "remoteconfig.source" names; unknown keys give "".
 */
package h4;

import d1.f_2;

/** Remote config settings, built from their builder. */
public class j_2 {
    public final long minimumFetchIntervalInSeconds;

    public j_2(f_2 builder) {
        minimumFetchIntervalInSeconds = builder.a;
    }
}
