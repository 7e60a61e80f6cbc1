package unnamed;

/**
 * Stand-in for the ad SDK's interstitial listener (the ad service is not rebuilt here).
 */
public interface InterstitialAdListener {

    void onAdClosed();

    void onAdLoaded();

    void onAdOpened();
}
