/*
 * Attached to the terms button; onTermsClick shows the terms_to_use text in an alert dialog whose
 * single OK button just closes it.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Forwards each click to GetPremiumActivity.onTermsClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumTermsClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumTermsClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onTermsClick(activity, view);
    }
}
