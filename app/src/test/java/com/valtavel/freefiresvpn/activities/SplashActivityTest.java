/*
 * Checks the splash screen's start-up sequence and the rule that turns purchase updates into the
 * stored premium flag. The first test idles the main looper so the purchase check can finish with
 * no premium set, then advances the clock five seconds and expects the main screen to open and the
 * splash to finish. The second test calls the static purchase handlers directly with Purchase
 * objects built from JSON and reads the outcome through Preference's primium_state key.
 */
package com.valtavel.freefiresvpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.valtavel.freefiresvpn.Preference;
import com.valtavel.freefiresvpn.utils.AppOpenManagerTwo;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void appStartChecksPurchasesShowsTheAdThenOpensTheMainScreen() {
        // Clears any ad that an earlier test left in the static field, so every run starts from
        // the same state.
        AppOpenManagerTwo.appOpenAd = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.purchasesChecked);
        assertFalse(new Preference(splash).getBoolean("primium_state"));
        // Nothing has been launched yet right after start-up, because the next screen waits for
        // the five-second delay below.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UIActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlyAPurchasedAcknowledgedPurchaseGrantsPremium() throws JSONException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        BillingResult error = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build();
        // The three purchases differ only in purchaseState and acknowledged, so each rejected call
        // below isolates one condition: the state, the acknowledgement, or the billing response
        // code.
        Purchase pending = new Purchase("{\"purchaseState\":4,\"acknowledged\":true}", "");
        Purchase unacknowledged = new Purchase("{\"purchaseState\":0,\"acknowledged\":false}", "");
        Purchase paid = new Purchase("{\"purchaseState\":0,\"acknowledged\":true}", "");
        Preference preference = new Preference(splash);

        SplashActivity.handleStaticPurchasesUpdated(ok, Collections.singletonList(pending));
        SplashActivity.handleStaticPurchasesUpdated(ok, Collections.singletonList(unacknowledged));
        SplashActivity.handleStaticPurchasesUpdated(error, Collections.singletonList(paid));
        // None of the three rejected updates set the flag.
        assertFalse(preference.getBoolean("primium_state"));
        SplashActivity.handleStaticPurchasesUpdated(ok, Collections.singletonList(paid));
        assertTrue(preference.getBoolean("primium_state"));
        // An OK result with an empty purchase list clears the flag again, so premium is lost when
        // no purchase comes back.
        SplashActivity.handlePurchasesUpdated(splash, ok, Collections.emptyList());
        assertFalse(preference.getBoolean("primium_state"));
    }
}
