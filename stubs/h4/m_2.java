/*
 * Stand-in for Firebase Remote Config, which no registry serves; t2, h4, i4, d1 and e4 are the
 * package names the app uses for it. Values come from the properties file that the system property
 * "remoteconfig.source" names; unknown keys give "".
 */
package h4;

/** The remote config component; c() gives its default config. */
public class m_2 {
    private final e_2 defaultConfig = new e_2();

    public e_2 c() {
        return defaultConfig;
    }
}
