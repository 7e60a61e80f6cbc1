package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's full-screen interstitial (the ad service is not rebuilt here). It sends
 * no request and shows nothing: a load makes it ready at once, and a show opens and closes it.
 */
public class InterstitialAd {

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    // No request is sent, so the unit id is not kept.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
