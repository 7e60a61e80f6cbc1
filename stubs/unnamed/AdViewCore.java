package unnamed;

/**
 * Stand-in for the ad SDK's internal view holder that the Ad*Task runnables act on (the ad service
 * is not rebuilt here). Its view does nothing.
 */
class AdViewCore {

    AdContentView adView;

    static class AdContentView {
        void destroy() {
        }

        void loadDataWithBaseUrl(String url, String baseUrl) {
        }

        void pause() {
        }

        void clearContent() {
        }

        void loadAd() {
        }

        void resume() {
        }

        void setSize(int width, int height) {
        }

        void stop() {
        }
    }
}
