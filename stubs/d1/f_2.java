/*
 * Stand-in for Firebase Remote Config, which no registry serves; t2, h4, i4, d1 and e4 are the
 * package names the app uses for it. Values come from the properties file that the system property
 * "remoteconfig.source" names; unknown keys give "".
 */
package d1;

/** Builder of the remote config settings; a is the minimum fetch interval in seconds. */
public class f_2 {
    public long a = 43200;
}
