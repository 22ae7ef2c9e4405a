// Stand-in for the legacy AdMob InterstitialAd (not served): no ad is ever loaded, so none is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
