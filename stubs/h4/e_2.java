/*
 * Stand-in for Firebase Remote Config, which no registry serves; t2, h4, i4, d1 and e4 are the
 * package names the app uses for it. Values come from the properties file that the system property
 * "remoteconfig.source" names; unknown keys give "".
 */
package h4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import i4.l_2;

/**
 * A remote config: b() fetches the values of the local source and activates them, a() activates what
 * was fetched, getString reads the active values.
 */
public class e_2 {
    public final Executor c = Executors.newSingleThreadExecutor();
    public final l_2 j = new l_2();
    private Properties fetched = new Properties();
    private Properties active = new Properties();
    private j_2 settings;

    public synchronized void setConfigSettings(j_2 settings) {
        this.settings = settings;
    }

    /** Ensures the config is ready to be read; nothing is cached on disk here, so it always is. */
    public Task<Void> e() {
        return Tasks.forResult(null);
    }

    private synchronized void fetch() throws g_2 {
        String source = System.getProperty("remoteconfig.source");
        Properties values = new Properties();
        if (source != null) {
            try (InputStream in = new FileInputStream(source)) {
                values.load(in);
            } catch (IOException e) {
                throw new g_2("Fetch failed: " + source, e);
            }
        }
        fetched = values;
    }

    public synchronized Task<Boolean> a() {
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public Task<Boolean> b() {
        try {
            fetch();
        } catch (g_2 e) {
            return Tasks.forException(e);
        }
        return a();
    }

    public synchronized String getString(String key) {
        return active.getProperty(key, "");
    }
}
