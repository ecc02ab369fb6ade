// Stand-in for Google Mobile Ads' AdError (the library is not served): an error message.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The real AdError constructor also takes an error code and a domain, not only a message.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
