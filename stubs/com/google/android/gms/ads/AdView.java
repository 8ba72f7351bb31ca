// Stand-in for play-services-ads' AdView (not served): a plain placeholder bar that counts the
// requests it is given and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    public int requests;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only counts; the real view fetches an ad.
     */
    public void loadAd(AdRequest request) {
        requests++;
    }
}
