/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: ad services are not
 * rebuilt. It carries nothing, since the AdView stand-in loads no ads.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Ignores the device id; the real builder records it so that device receives test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
