/*
 * Only clears the core's ad view content, if a view is set; it starts no new load.
 */
package unnamed;

final class AdReloadTask implements Runnable {

    private AdViewCore adCore;

    AdReloadTask(AdViewCore adCore) {
        this.adCore = adCore;
    }

    @Override
    public final void run() {
        if (adCore.adView != null) {
            adCore.adView.clearContent();
        }
    }
}
