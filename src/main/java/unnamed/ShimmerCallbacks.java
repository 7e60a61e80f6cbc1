package unnamed;

import android.view.View;

/**
 * Callbacks between ShimmerAnimator and the Shimmerable view it drives.
 */
public interface ShimmerCallbacks {

    /**
     * Called once the view is laid out and its width is known.
     */
    interface OnSetupListener {
        void onSetup(View target);
    }
}
