/*
 * Checks AppOpenManagerTwo.showAppOpenAd, which takes an activity and a callback to run when it is
 * done. When no ad may be shown (the activity is finishing, the user has premium, or appOpenAdId
 * is cleared), the callback runs at once and never again. Otherwise it runs once, after a
 * five-second wait. finished counts the callback runs, and the static appOpenAdId is put back
 * after each test.
 */
package com.valtavel.freefiresvpn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.valtavel.freefiresvpn.Preference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTwoTest {
    private final String appOpenAdId = AdsUtility.appOpenAdId;
    private int finished;

    @After
    public void restore() {
        AdsUtility.appOpenAdId = appOpenAdId;
    }

    @Test
    public void finishesAtOnceWhenNoAdMayBeShown() {
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        AppOpenManagerTwo.showAppOpenAd(finishing, () -> finished++);
        assertEquals(1, finished);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new Preference(activity).setBoolean("primium_state", true);
        AppOpenManagerTwo.showAppOpenAd(activity, () -> finished++);
        assertEquals(2, finished);

        new Preference(activity).setBoolean("primium_state", false);
        AdsUtility.appOpenAdId = "";
        AppOpenManagerTwo.showAppOpenAd(activity, () -> finished++);
        assertEquals(3, finished);
        // Six seconds of idling show that no delayed call was left pending after the immediate
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(3, finished);
    }

    @Test
    public void showsTheLoadedAdAfterFiveSecondsThenFinishesOnce() {
        AppOpenManagerTwo.appOpenAd = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenManagerTwo.showAppOpenAd(activity, () -> finished++);
        // At 4.9 seconds the callback has not run; 0.2 more seconds passes the 5-second mark, and
        // it runs exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(0, finished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, finished);
        assertNull(AppOpenManagerTwo.appOpenAd);
    }
}
