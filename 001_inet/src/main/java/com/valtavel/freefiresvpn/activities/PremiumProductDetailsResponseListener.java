package com.valtavel.freefiresvpn.activities;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

/**
 * Routes product details to handleProductDetailsLoaded, unlike PremiumProductDetailsListener, so
 * the two listeners are not interchangeable when querying.
 */
public final class PremiumProductDetailsResponseListener implements ProductDetailsResponseListener {
    public final GetPremiumActivity activity;

    public PremiumProductDetailsResponseListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryResult) {
        GetPremiumActivity.handleProductDetailsLoaded(activity, billingResult, queryResult);
    }
}
