// Stand-in for Google Mobile Ads' FullScreenContentCallback (the library is not served): the
// full-screen ad events the app overrides, doing nothing by default.
package com.google.android.gms.ads;

/**
 * The real FullScreenContentCallback also has onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
