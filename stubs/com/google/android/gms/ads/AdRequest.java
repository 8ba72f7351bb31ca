// Stand-in for play-services-ads' AdRequest (not served): ads are not rebuilt; it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
