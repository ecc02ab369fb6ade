// Stand-in for Google Mobile Ads' LoadAdError (the library is not served): an ad that failed to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * The real LoadAdError constructor also takes a code, domain, cause and response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
