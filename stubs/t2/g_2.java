/*
 * Stand-in for Firebase Remote Config, which no registry serves; t2, h4, i4, d1 and e4 are the
 * package names the app uses for it. Values come from the properties file that the system property
 * "remoteconfig.source" names; unknown keys give "".
 */
package t2;

import h4.m_2;

/** The default Firebase app, handing out its components. */
public class g_2 {
    private static final g_2 DEFAULT = new g_2();
    private final m_2 remoteConfigComponent = new m_2();

    public static g_2 c() {
        return DEFAULT;
    }

    public Object b(Class<?> component) {
        if (component == m_2.class) {
            return remoteConfigComponent;
        }
        throw new IllegalArgumentException("No component " + component.getName());
    }
}
