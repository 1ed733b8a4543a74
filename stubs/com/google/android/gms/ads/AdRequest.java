/*
 * Stand-in for the Google Mobile Ads service, which can't be had here and is not rebuilt: only the
 * members that this app calls. A load answers on the main thread after a short delay, by default
 * with no fill; only a test's call to AdRequest.setServiceFills(true) makes it fill.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String DEVICE_ID_EMULATOR = "emulator";
    static final long ANSWER_DELAY_MS = 500;

    static boolean fills;

    public static void setServiceFills(boolean fill) {
        fills = fill;
    }

    /** Runs the answer to a load later on the main thread, as a network round trip would. */
    static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
