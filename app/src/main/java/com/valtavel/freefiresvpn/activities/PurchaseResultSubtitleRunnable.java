/*
 * Created only when a price fetch fails or its onScreen billing connection fails, and queued on
 * the UI thread, so the error text replaces the subtitle on screen.
 */
package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.BillingResult;

/**
 * Captures a BillingResult so GetPremiumActivity.showResultInSubtitle can run later; its target
 * differs from PurchaseResultRunnable's.
 */
public final class PurchaseResultSubtitleRunnable implements Runnable {
    public final GetPremiumActivity activity;
    public final BillingResult billingResult;

    public PurchaseResultSubtitleRunnable(GetPremiumActivity activity, BillingResult billingResult) {
        this.activity = activity;
        this.billingResult = billingResult;
    }

    @Override
    public final void run() {
        GetPremiumActivity.showResultInSubtitle(activity, billingResult);
    }
}
