/*
 * Applies the width and height captured at construction to the core's ad view when the task runs,
 * even if that is later; with no view set, nothing changes.
 */
package unnamed;

final class AdSizeChangeTask implements Runnable {

    private AdViewCore adCore;
    private int width;
    private int height;

    AdSizeChangeTask(AdViewCore adCore, int width, int height) {
        this.adCore = adCore;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        if (adCore.adView != null)
            adCore.adView.setSize(this.width, this.height);
    }
}
