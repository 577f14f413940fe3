/*
 * Stand-in for Firebase Remote Config, which no registry serves; t2, h4, i4, d1 and e4 are the
 * package names the app uses for it. Values come from the properties file that the system property
 * "remoteconfig.source" names; unknown keys give "".
 */
package h4;

/** A remote config failure. */
public class g_2 extends Exception {
    public g_2(String message, Throwable cause) {
        super(message, cause);
    }
}
