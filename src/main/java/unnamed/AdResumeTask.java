/*
 * Resumes the core's ad view, skipping the call when the view field is null at run time.
 */
package unnamed;

final class AdResumeTask implements Runnable {

    private AdViewCore adCore;

    AdResumeTask(AdViewCore adCore) {
        this.adCore = adCore;
    }

    @Override
    public final void run() {
        if (this.adCore.adView != null) {
            this.adCore.adView.resume();
        }
    }
}
