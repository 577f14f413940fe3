/*
 * Stand-in for Firebase Remote Config, which no registry serves; t2, h4, i4, d1 and e4 are the
 * package names the app uses for it. Values come from the properties file that the system property
 * "remoteconfig.source" names; unknown keys give "".
 */
package e4;

import java.util.concurrent.Callable;

import h4.e_2;
import h4.j_2;

/** A config task run on the config's executor; mode 1 applies settings to the config. */
public class i_2 implements Callable<Void> {
    private final int mode;
    private final e_2 config;
    private final j_2 settings;

    public i_2(int mode, e_2 config, j_2 settings) {
        this.mode = mode;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (mode == 1) {
            config.setConfigSettings(settings);
        }
        return null;
    }
}
