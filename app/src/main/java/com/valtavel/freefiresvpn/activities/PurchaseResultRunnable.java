/*
 * Bundles a GetPremiumActivity with a BillingResult fixed at construction. Whoever runs this
 * Runnable later calls the static showPurchaseResult with exactly that pair.
 */
package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.BillingResult;

public final class PurchaseResultRunnable implements Runnable {
    public final GetPremiumActivity activity;
    public final BillingResult billingResult;

    public PurchaseResultRunnable(GetPremiumActivity activity, BillingResult billingResult) {
        this.activity = activity;
        this.billingResult = billingResult;
    }

    @Override
    public final void run() {
        GetPremiumActivity.showPurchaseResult(activity, billingResult);
    }
}
