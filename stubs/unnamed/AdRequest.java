package unnamed;

/**
 * Stand-in for the ad SDK's ad request (the ad service is not rebuilt here). It carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
