/*
 * Robolectric builds the Application named in the manifest, so Hilt injection and onCreate have
 * already run when a test starts. The first test waits for the ads initializer to log under "Ads".
 * The second builds the splash activity and checks its Hilt component and view model factory.
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hostCreatesTheApplicationWhichInjectsAndRunsTheAdsInitializer() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertNotNull(app.mobileAdsInitializer);
        // The initializer runs MobileAds.initialize on a thread of its own.
        long deadline = System.currentTimeMillis() + 5000;
        // Polls every 20 ms for at most 5 seconds; if nothing has been logged by then, the
        // assertion below fails.
        while (ShadowLog.getLogsForTag("Ads").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(ShadowLog.getLogsForTag("Ads").size() >= 1);
    }

    @Test
    public void splashGetsItsActivityComponentAndHiltViewModelFactory() {
        SpalshCodeNew activity = Robolectric.buildActivity(SpalshCodeNew.class).create().get();
        // The activity's component is the generated activity-level component of this application.
        assertTrue(activity.generatedComponent() instanceof Application_HiltComponents.ActivityC);
        assertTrue(activity.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
    }
}
