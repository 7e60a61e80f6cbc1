/*
 * Passes the stored url and base url, in that order, to the core's ad view through
 * loadDataWithBaseUrl; with no view set it does nothing.
 */
package unnamed;

final class AdLoadUrlTask implements Runnable {

    private AdViewCore adCore;
    private String url;
    private String baseUrl;

    AdLoadUrlTask(AdViewCore adCore, String url, String baseUrl) {
        this.adCore = adCore;
        this.url = url;
        this.baseUrl = baseUrl;
    }

    @Override
    public final void run() {
        if (adCore.adView != null) {
            adCore.adView.loadDataWithBaseUrl(url, baseUrl);
        }
    }
}
