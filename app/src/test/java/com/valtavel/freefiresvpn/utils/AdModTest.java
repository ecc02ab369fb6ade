/*
 * Checks AdMod.loadBanner: which AdSize each size code gives, that the banner uses
 * AdsUtility.bannerAdId, how ad events reach an AdMod.MyAdListener, and that premium users or an
 * unset ad unit get no loaded banner. The listener appends each event's name to events, so a whole
 * sequence of callbacks is checked as one string. bannerAdId is static and one test sets it to
 * null, so its value is saved when the test object is built and put back after every test.
 */
package com.valtavel.freefiresvpn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valtavel.freefiresvpn.Preference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdModTest {
    private final String bannerAdId = AdsUtility.bannerAdId;
    private final StringBuilder events = new StringBuilder();
    private final AdMod.MyAdListener listener = new AdMod.MyAdListener() {
        public void onAdClicked() { events.append("clicked "); }
        public void onAdFailedToLoad(int errorCode) { events.append("failed "); }
        public void onAdClosed() { events.append("closed "); }
        public void onAdLoaded() { events.append("loaded "); }
        public void onAdOpened() { events.append("opened "); }
    };

    @Test
    public void loadBannerAddsABannerOfTheCodedSizeAndForwardsItsEvents() {
        Application app = RuntimeEnvironment.getApplication();
        AdSize[] sizes = {AdSize.BANNER, AdSize.MEDIUM_RECTANGLE, AdSize.LARGE_BANNER, AdSize.SMART_BANNER};
        // Codes 0 to 3 map in order to BANNER, MEDIUM_RECTANGLE, LARGE_BANNER and SMART_BANNER;
        // for example, code 2 must give LARGE_BANNER.
        for (int code = 0; code < 4; code++) {
            RelativeLayout layout = new RelativeLayout(app);
            AdMod.loadBanner(app, layout, code, listener);
            // loadBanner adds the AdView as the layout's first child straight away, while the load
            // events only arrive once the main looper runs.
            AdView adView = (AdView) layout.getChildAt(0);
            assertSame(sizes[code], adView.getAdSize());
            assertEquals(AdsUtility.bannerAdId, adView.getAdUnitId());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Four banners give four loaded events and nothing else.
        assertEquals("loaded loaded loaded loaded ", events.toString());

        RelativeLayout layout = new RelativeLayout(app);
        AdMod.loadBanner(app, layout, 0, listener);
        shadowOf(Looper.getMainLooper()).idle();
        ((AdView) layout.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("loaded loaded loaded loaded loaded opened closed ", events.toString());

        // With no ad unit id the banner is hidden and never loaded.
        AdsUtility.bannerAdId = null;
        RelativeLayout unset = new RelativeLayout(app);
        AdMod.loadBanner(app, unset, 0, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // A child is still added but hidden, and the event string is unchanged, so no load was
        // attempted.
        assertEquals(View.GONE, unset.getChildAt(0).getVisibility());
        assertEquals("loaded loaded loaded loaded loaded opened closed ", events.toString());
    }

    @After
    public void restore() {
        AdsUtility.bannerAdId = bannerAdId;
    }

    @Test
    public void loadBannerDoesNothingForPremiumUsers() {
        Application app = RuntimeEnvironment.getApplication();
        new Preference(app).setBoolean("primium_state", true);
        RelativeLayout layout = new RelativeLayout(app);
        AdMod.loadBanner(app, layout, 0, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the unset ad unit, a premium user gets no child at all, and no events.
        assertEquals(0, layout.getChildCount());
        assertEquals("", events.toString());
    }
}
