/*
 * Bridges the billing library's acknowledgement callback to GetPremiumActivity. When the
 * acknowledge request completes, the BillingResult it reports is forwarded, together with the
 * activity captured at construction, to the static handleAcknowledgeResult.
 */
package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final GetPremiumActivity activity;

    public PurchaseAcknowledgeListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        GetPremiumActivity.handleAcknowledgeResult(activity, billingResult);
    }
}
