// Stand-in for play-services-ads' InterstitialAd (not served): counts the requests it is given,
// fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public int requests;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Only counts; the real class fetches an ad.
     */
    public void loadAd(AdRequest request) {
        requests++;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }
}
