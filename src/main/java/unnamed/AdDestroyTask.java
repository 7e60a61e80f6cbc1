/*
 * Destroys the core's ad view if one is set when the task runs; otherwise it does nothing.
 */
package unnamed;

final class AdDestroyTask implements Runnable {

    private AdViewCore adCore;

    AdDestroyTask(AdViewCore adCore) {
        this.adCore = adCore;
    }

    @Override
    public final void run() {
        if (this.adCore.adView != null) {
            this.adCore.adView.destroy();
        }
    }
}
