/* Stand-in for the Google Mobile Ads SDK (not served on this registry): an ad request; the callers set no targeting, so it carries nothing. */
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code reported when a request has no ad unit id (or the view no ad size). */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
