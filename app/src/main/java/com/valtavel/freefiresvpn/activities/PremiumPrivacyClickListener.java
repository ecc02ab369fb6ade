/*
 * Attached to the privacy policy button; onPrivacyClick opens the privacy_policy_link string
 * resource with an ACTION_VIEW intent.
 */
package com.valtavel.freefiresvpn.activities;

import android.view.View;

/**
 * Relays each click to GetPremiumActivity.onPrivacyClick, passing the owning activity and the
 * clicked view.
 */
public final class PremiumPrivacyClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public PremiumPrivacyClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GetPremiumActivity.onPrivacyClick(activity, view);
    }
}
