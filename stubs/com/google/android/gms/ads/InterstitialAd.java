// Stand-in for Google's ad SDK, which no registry serves: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Full-screen ad that never loads: isLoaded() stays false and a load ends in onAdFailedToLoad. */
public class InterstitialAd {
    private AdListener adListener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * This skips the real SDK's exception when no ad unit ID is set.
     */
    public void loadAd(AdRequest request) {
        AdRequest.failLater(() -> adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }
}
