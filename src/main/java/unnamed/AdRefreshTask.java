/*
 * Clears the core's ad view and then starts a new load on it, doing nothing when no view is set.
 */
package unnamed;

final class AdRefreshTask implements Runnable {

    private AdViewCore adCore;

    AdRefreshTask(AdViewCore adCore) {
        this.adCore = adCore;
    }

    @Override
    public final void run() {
        if (adCore.adView != null) {
            adCore.adView.clearContent();
            adCore.adView.loadAd();
        }
    }
}
