/*
 * Stand-in for the Google Mobile Ads service, which can't be had here and is not rebuilt: only the
 * members that this app calls. A load answers on the main thread after a short delay, by default
 * with no fill; only a test's call to AdRequest.setServiceFills(true) makes it fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
