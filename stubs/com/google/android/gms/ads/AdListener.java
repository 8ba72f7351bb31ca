// Stand-in for play-services-ads' AdListener (not served): ads are not rebuilt.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
