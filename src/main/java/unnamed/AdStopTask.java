/*
 * Stops the core's ad view, skipping the call when the view field is null at run time.
 */
package unnamed;

final class AdStopTask implements Runnable {

    private AdViewCore adCore;

    AdStopTask(AdViewCore adCore) {
        this.adCore = adCore;
    }

    @Override
    public final void run() {
        if (adCore.adView != null) {
            adCore.adView.stop();
        }
    }
}
