/*
 * Purchases-updated listener bound to one SplashActivity. Each update's billing result and raw
 * purchase list are passed, with that activity, to the static
 * SplashActivity.handlePurchasesUpdated, unlike SplashPurchasesListener, which carries no
 * activity.
 */
package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class SplashPurchasesUpdatedListener implements PurchasesUpdatedListener {
    public final SplashActivity activity;

    public SplashPurchasesUpdatedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        SplashActivity.handlePurchasesUpdated(activity, billingResult, purchases);
    }
}
