// Stand-in for Google Mobile Ads' AdListener (the library is not served): the banner events the
// app overrides, doing nothing by default.
package com.google.android.gms.ads;

/**
 * Unlike the real AdListener, this one has no onAdFailedToLoad, onAdClicked or onAdImpression.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
