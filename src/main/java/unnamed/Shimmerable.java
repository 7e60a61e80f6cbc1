/*
 * Contract a view must meet to be driven by ShimmerAnimator: report whether it is ready, keep a
 * setup callback for later, and accept the shimmering flag.
 */
package unnamed;

public interface Shimmerable {

	boolean isAnimationReady();

	void setAnimationSetupCallback(ShimmerCallbacks.OnSetupListener callback);

	void setShimmering(boolean isShimmering);
}
