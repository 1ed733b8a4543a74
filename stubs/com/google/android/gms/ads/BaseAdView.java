/*
 * Stand-in for the Google Mobile Ads service, which can't be had here and is not rebuilt: only the
 * members that this app calls. A load answers on the main thread after a short delay, by default
 * with no fill; only a test's call to AdRequest.setServiceFills(true) makes it fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseAdView extends View {

    private AdListener listener;
    /** How many loads were asked for, so that a test can see the retries. */
    public int loads;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        loads++;
        AdRequest.answerLater(() -> {
            if (listener == null) return;
            if (AdRequest.fills) listener.onAdLoaded();
            else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }
}
