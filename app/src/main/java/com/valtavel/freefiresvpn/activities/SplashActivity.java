/*
 * Waits for the billing connection and, when it opens, a subscriptions query; every ending,
 * whether success, setup error or disconnect, goes through handlePurchasesUpdated. That method
 * writes the flag from confirmsPremium and, guarded by purchasesChecked, moves on to UIActivity
 * only once. The static preference lets handleStaticPurchasesUpdated, which has no activity, write
 * the same flag.
 */
package com.valtavel.freefiresvpn.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.valtavel.freefiresvpn.Preference;
import com.valtavel.freefiresvpn.databinding.ActivitySplashBinding;
import com.valtavel.freefiresvpn.utils.AppOpenManagerTwo;

import java.util.List;

/**
 * Launcher screen: asks billing for the user's subscriptions, stores the premium flag from the
 * answer, then shows an app open ad (none for premium users) and opens UIActivity.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Static so that handleStaticPurchasesUpdated can reach it; it stays null until an onCreate
     * has run.
     */
    public static Preference preference;
    public ActivitySplashBinding binding;
    public BillingClient billingClient;
    /**
     * Set on the UI thread the first time handlePurchasesUpdated moves on; later answers and a
     * later disconnect then start nothing further.
     */
    public boolean purchasesChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preference = new Preference(this);
        billingClient = BillingClient.newBuilder(this)
                .setListener(new SplashPurchasesListener())
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                            new SplashPurchasesUpdatedListener(SplashActivity.this)::onPurchasesUpdated);
                } else {
                    // A failed setup still moves on, and the flag is cleared because no purchase
                    // list came back.
                    handlePurchasesUpdated(SplashActivity.this, billingResult, null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Once the app has moved on, a disconnect is ignored; before that, it ends the
                // wait as a SERVICE_DISCONNECTED failure.
                if (purchasesChecked) {
                    return;
                }
                handlePurchasesUpdated(SplashActivity.this, BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build(), null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }

    static boolean confirmsPremium(BillingResult billingResult, List purchases) {
        // A failed result or a null list never confirms premium.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return false;
        }
        // For example, a list holding one pending purchase and one purchased, acknowledged
        // subscription returns true at the second entry; a purchase that is purchased but not
        // acknowledged does not count.
        for (Object purchase : purchases) {
            if (((Purchase) purchase).getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && ((Purchase) purchase).isAcknowledged()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The answer to the purchases query, the user's whole list: the premium flag is set from it,
     * then the app moves on, once.
     */
    static void handlePurchasesUpdated(SplashActivity activity, BillingResult billingResult, List purchases) {
        // The flag is written on every call, before the once-only check, so a later answer still
        // updates it.
        preference.setBoolean(GetPremiumActivity.PREMIUM_KEY, confirmsPremium(billingResult, purchases));
        activity.runOnUiThread(() -> {
            if (activity.purchasesChecked) {
                return;
            }
            activity.purchasesChecked = true;
            // The next screen opens only when the ad step calls back, and the splash then finishes
            // so that Back does not return to it.
            AppOpenManagerTwo.showAppOpenAd(activity, () -> {
                activity.startActivity(new Intent(activity, UIActivity.class));
                activity.finish();
            });
        });
    }

    /**
     * A purchase update lists only the purchases that changed, so it can grant premium but never
     * take it away.
     */
    static void handleStaticPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Only an update that confirms premium writes the flag, and it only ever writes true.
        if (preference != null && confirmsPremium(billingResult, purchases)) {
            preference.setBoolean(GetPremiumActivity.PREMIUM_KEY, true);
        }
    }
}
