package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.BillingResult;

/**
 * Captures a BillingResult so GetPremiumActivity.displayPurchaseResult can run later; its target
 * differs from PurchaseResultRunnable's.
 */
public final class PurchaseResultDisplayRunnable implements Runnable {
    public final GetPremiumActivity activity;
    public final BillingResult billingResult;

    public PurchaseResultDisplayRunnable(GetPremiumActivity activity, BillingResult billingResult) {
        this.activity = activity;
        this.billingResult = billingResult;
    }

    @Override
    public final void run() {
        GetPremiumActivity.displayPurchaseResult(activity, billingResult);
    }
}
