/*
 * Exercises GetPremiumActivity's billing screen under Robolectric, where no billing service is
 * reachable, so the real BillingClient never connects and every store call fails. The tests use
 * that for the error paths. For the success paths they feed store answers straight into the
 * activity's static handlers and onPurchasesUpdated. Premium state is read back from the
 * "primium_state" preference, and shown text comes from toasts and binding views.
 */
package com.valtavel.freefiresvpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unified.vpn.sdk.VpnTestSupport.waitUntil;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.valtavel.freefiresvpn.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GetPremiumActivityTest {
    /**
     * Messages read "The store answered with error <code>. <debug message>", so a result built
     * with only a code, as result() builds them, ends in a bare ". ".
     */
    private static final String UNAVAILABLE = "The store answered with error 3. Billing service unavailable on device.";

    private static GetPremiumActivity open() {
        GetPremiumActivity activity = Robolectric.buildActivity(GetPremiumActivity.class).setup().get();
        // Runs what setup queued on the main looper before any assertion looks at the screen.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static boolean premium(GetPremiumActivity activity) {
        return new Preference(activity).getBoolean("primium_state");
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void openingWithoutAStoreSaysSoAndKeepsThePlaceholderPrices() {
        // Setup alone reaches the missing store: the subtitle shows the error and the prices stay
        // at their placeholder.
        GetPremiumActivity activity = open();
        assertEquals(UNAVAILABLE, text(activity.binding.subtitle));
        assertEquals("Loading price…", text(activity.binding.oneMonthSubCost));
        assertEquals("Loading price…", text(activity.binding.oneYearSubCost));
    }

    private static QueryProductDetailsResult sixMonthsDetails() throws Exception {
        // ProductDetails has no public constructor, so reflection calls its JSON constructor.
        Constructor<ProductDetails> details = ProductDetails.class.getDeclaredConstructor(String.class);
        details.setAccessible(true);
        // The offer has a free first phase and a $9.99 second phase. The test expects the screen
        // to show the last phase, the recurring price.
        ProductDetails sixMonths = details.newInstance("{\"productId\":\"six_months\",\"type\":\"subs\",\"subscriptionOfferDetails\":"
                + "[{\"offerIdToken\":\"offer\",\"pricingPhases\":[{\"formattedPrice\":\"Free\"},{\"formattedPrice\":\"$9.99\"}]}]}");
        return QueryProductDetailsResult.create(Collections.singletonList(sixMonths), Collections.emptyList());
    }

    @Test
    public void productDetailsShowThePlansRecurringPrice() throws Exception {
        GetPremiumActivity activity = open();
        GetPremiumActivity.handlePriceDetails(activity, result(BillingResponseCode.OK), sixMonthsDetails());
        idle();
        assertEquals("$9.99", text(activity.binding.sixMonthsSubCost));
        // Only six_months was returned, so the other plans keep their placeholder.
        assertEquals("Loading price…", text(activity.binding.oneMonthSubCost));
    }

    @Test
    public void subscribingToTheChosenPlanWithoutAStoreShowsAnErrorAndBuysNothing() {
        GetPremiumActivity activity = open();
        activity.binding.twelveMonthsLayout.performClick();
        assertTrue(activity.binding.twelveMonthsLayout.isSelected());
        // Choosing a plan deselects the others.
        assertFalse(activity.binding.oneMonthLayout.isSelected());
        activity.binding.subscribeNowBtn.performClick();
        idle();
        assertEquals(UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        assertFalse(premium(activity));
    }

    @Test
    public void aPlanThatCantBeLaunchedOrIsUnknownToTheStoreShowsAnError() throws Exception {
        GetPremiumActivity activity = open();
        GetPremiumActivity.handlePurchaseDetails(activity, result(BillingResponseCode.OK), sixMonthsDetails());
        idle();
        // The product is known, but the flow can't launch on a disconnected client, so code -1
        // comes back.
        assertEquals("The store answered with error -1. Service connection is disconnected.", ShadowToast.getTextOfLatestToast());
        GetPremiumActivity.handlePurchaseDetails(activity, result(BillingResponseCode.OK),
                QueryProductDetailsResult.create(Collections.emptyList(), Collections.emptyList()));
        idle();
        // An empty product list is reported as code 4 with no debug message.
        assertEquals("The store answered with error 4. ", ShadowToast.getTextOfLatestToast());
        assertFalse(premium(activity));
    }

    @Test
    public void aPurchasedSubscriptionSetsPremiumOnlyOnceAcknowledged() throws Exception {
        GetPremiumActivity activity = open();
        // purchaseState 0 reads as PURCHASED and acknowledged is false, so the activity must
        // acknowledge the purchase before granting premium.
        Purchase purchase = new Purchase("{\"purchaseState\":0,\"acknowledged\":false,\"purchaseToken\":\"token\","
                + "\"productIds\":[\"one_month\"]}", "signature");
        activity.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
        // Polls until the failed acknowledgement's toast shows, rather than doing a single idle as
        // the other steps do.
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("The store answered with error -1. Service connection is disconnected.", ShadowToast.getTextOfLatestToast());
        assertFalse(premium(activity));
        // Feeding an OK acknowledgement result is the only step in this test that sets premium.
        GetPremiumActivity.handleAcknowledgeResult(activity, result(BillingResponseCode.OK));
        idle();
        assertTrue(premium(activity));
        assertEquals("Your premium subscription is active.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledFailedOrPendingPurchasesAreShownAndLeavePremiumUnset() throws Exception {
        GetPremiumActivity activity = open();
        // Cancellation gets its own message instead of the code form.
        activity.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        idle();
        assertEquals("The purchase was cancelled.", ShadowToast.getTextOfLatestToast());
        activity.onPurchasesUpdated(result(BillingResponseCode.ERROR), null);
        idle();
        // ERROR is code 6, and the built result has no debug message.
        assertEquals("The store answered with error 6. ", ShadowToast.getTextOfLatestToast());
        // purchaseState 4 reads as PENDING, which must not grant premium.
        Purchase pending = new Purchase("{\"purchaseState\":4,\"purchaseToken\":\"token\",\"productIds\":[\"one_month\"]}", "signature");
        activity.onPurchasesUpdated(result(BillingResponseCode.OK), Arrays.asList(pending));
        idle();
        assertFalse(premium(activity));
    }

    @Test
    public void restorePrivacyTermsAndClose() {
        GetPremiumActivity activity = open();
        activity.binding.restoreBtn.performClick();
        idle();
        // Restore asks the store too, so it gets the same unavailable error.
        assertEquals(UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        assertFalse(premium(activity));
        activity.binding.privacyPolicyBtn.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/privacy", intent.getDataString());
        // Checked first so that the dialog asserted next is known to come from the terms button.
        assertNull(ShadowDialog.getLatestDialog());
        activity.binding.termsBtn.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.binding.closeBtn.performClick();
        assertTrue(activity.isFinishing());
    }
}
