/*
 * Stand-in for the Google Mobile Ads service, which can't be had here and is not rebuilt: only the
 * members that this app calls. A load answers on the main thread after a short delay, by default
 * with no fill; only a test's call to AdRequest.setServiceFills(true) makes it fill.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;
    /** How many times show() was called; there is nothing to draw here. */
    public int shows;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerLater(() -> loaded = AdRequest.fills);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shows++;
    }
}
