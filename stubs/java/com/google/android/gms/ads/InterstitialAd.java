/*
 * Stand-in for the Mobile Ads SDK's interstitial: loading always succeeds, and showing a loaded
 * ad displays nothing and only counts the shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    private int showCount;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            showCount++;
        }
    }

    public int getShowCount() {
        return showCount;
    }
}
