// Stand-in for Google Mobile Ads (not served here, and ad services are not rebuilt): no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once; the library passes an InitializationStatus.
        listener.onInitializationComplete();
    }
}
