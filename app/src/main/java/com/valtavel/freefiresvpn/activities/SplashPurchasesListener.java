/*
 * Purchases-updated listener with no state of its own: it relays the billing result and the raw
 * purchase list straight to the static SplashActivity.handleStaticPurchasesUpdated.
 */
package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class SplashPurchasesListener implements PurchasesUpdatedListener {
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        SplashActivity.handleStaticPurchasesUpdated(billingResult, purchases);
    }
}
