/*
 * Stand-in for Firebase Remote Config, which no registry serves; t2, h4, i4, d1 and e4 are the
 * package names the app uses for it. Values come from the properties file that the system property
 * "remoteconfig.source" names; unknown keys give "".
 */
package h4;

/** Told of config updates from the realtime handler. */
public interface c_2 {
    void onUpdate(b_2 configUpdate);

    void onError(g_2 error);
}
