/*
 * Checks that AppOpenManager shows its cached app-open ad when the process comes to the
 * foreground, and does not show it again while the first showing is still on screen. The test
 * installs an AppOpenAd subclass that counts show calls and keeps the FullScreenContentCallback
 * the manager registers, so the test decides when the ad is dismissed. The static isShowingAd flag
 * is shared by all instances and is reset after the test.
 */
package com.valtavel.freefiresvpn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valtavel.freefiresvpn.MainApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private int shows;
    /**
     * Captured from the manager; show calls it, so the manager must set the callback before it
     * calls show.
     */
    private FullScreenContentCallback callback;

    @After
    public void reset() {
        AppOpenManager.isShowingAd = false;
    }

    @Test
    public void showsTheAdWhenTheAppComesToTheForegroundButNotTwiceAtOnce() {
        AppOpenManager manager = new AppOpenManager((MainApp) RuntimeEnvironment.getApplication());
        // The host installs the manifest's startup provider, which starts ProcessLifecycleOwner; a
        // fresh AppInitializer stands for the fresh process of each app start.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.valtavel.freefiresvpn.androidx-startup");
        // An ad that stays on screen until the test dismisses it.
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
                callback = fullScreenContentCallback;
            }

            @Override
            public void show(Activity activity) {
                shows++;
                callback.onAdShowedFullScreenContent();
            }
        };
        // Marks the ad as loaded just now, so isAdAvailable judges it as fresh.
        manager.loadTime = System.currentTimeMillis();

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Starting the first activity brings the process to the foreground, and the ad is shown
        // once.
        assertEquals(1, shows);
        assertTrue(AppOpenManager.isShowingAd);

        controller.pause().stop();
        // ProcessLifecycleOwner sends its stop event after a short delay, so the clock is advanced
        // a second before the activity comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        // Still one show: while isShowingAd is set, the return to the foreground shows nothing.
        assertEquals(1, shows);

        callback.onAdDismissedFullScreenContent();
        // Idling lets any work posted by the dismissal run before availability is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAdAvailable());
    }
}
