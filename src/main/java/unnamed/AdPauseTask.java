/*
 * Pauses the core's ad view, skipping the call when the view field is null at run time.
 */
package unnamed;

final class AdPauseTask implements Runnable {

    private AdViewCore adCore;

    AdPauseTask(AdViewCore adCore) {
        this.adCore = adCore;
    }

    @Override
    public final void run() {
        if (this.adCore.adView != null) {
            this.adCore.adView.pause();
        }
    }
}
