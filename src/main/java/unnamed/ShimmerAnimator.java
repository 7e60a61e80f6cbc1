/*
 * Runs a looping sweep on a single view by animating its "gradientX" property, which
 * ObjectAnimator looks up by name, so the view must expose a matching setter. start builds the
 * animator inside a Runnable. That Runnable runs immediately when the view reports it is ready,
 * and otherwise runs later through the setup callback handed to the view. The animator field
 * serves both as the running animation and as the guard against starting twice. The cleanup
 * listener clears the field and the view's shimmering flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * A class responsible for managing the shimmering of a single target view.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ShimmerAnimator {
	private Animator.AnimatorListener endListener;
	private ObjectAnimator animator;

	/**
	 * With INFINITE the animation never ends by itself; the cleanup in onAnimationEnd runs only
	 * once the animator is ended or cancelled.
	 */
	private int repeatCount = ObjectAnimator.INFINITE;
	/**
	 * Milliseconds per sweep; each repeat takes the same time.
	 */
	private long duration = 2000;
	private long startDelay = 0;
	// 1 sweeps the gradient from right to left
	private int direction = 0;

	/**
	 * Start shimmering the target view
	 *
	 * @param view the target view
	 */
	public <V extends View & Shimmerable> void start(final V view) {
		// While start is still waiting on the setup callback, animator is null, so this check does
		// not stop a second call made in that window.
		if (isRunning()) {
			return;
		}
		final Runnable runnable = new Runnable() {
			@Override
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void run() {
				view.setShimmering(true);

                // configure animator for current settings
                float start = 0;
                // The width is read when the runnable runs, not when start is called. Example: a
                // width of 300 sweeps gradientX from 0 to 300, or from 300 to 0 when direction is
                // 1.
                float end = view.getWidth();
                if (direction == 1) {
                    start = view.getWidth();
                    end = 0;
                }
                animator = ObjectAnimator.ofFloat(view, "gradientX", start, end);
                animator.setRepeatCount(repeatCount);
                animator.setDuration(duration);
                animator.setStartDelay(startDelay);


                // final listener for cleanup
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    @SuppressLint("NewApi")
                    public void onAnimationEnd(Animator animation) {
                        // Clears the flag and queues a redraw so the view paints without the
                        // gradient; nulling animator makes isRunning return false, so start can
                        // run again.
                        view.setShimmering(false);
                        // postInvalidateOnAnimation is available from Jelly Bean on; older
                        // versions fall back to postInvalidate.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            view.postInvalidate();
                        } else {
                            view.postInvalidateOnAnimation();
                        }
                        animator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

                // optional extra listener
                if (endListener != null) {
                    // Added after the cleanup listener, so it is notified after the view's flag
                    // and the animator field have been reset.
                    animator.addListener(endListener);
                }

                animator.start();
            }
		};

		// A view that is not ready yet keeps this callback and calls it once its setup is done,
		// which starts the animation then.
		if (!view.isAnimationReady()) {
			view.setAnimationSetupCallback(new ShimmerCallbacks.OnSetupListener() {
				@Override
				public void onSetup(View shimmerView) {
					runnable.run();
				}
			});
		}
		else {
			runnable.run();
		}
	}

	/**
	 * @return true if the animator is currently shimmering
	 */
	public boolean isRunning() {
        // Returns false both before the first start and after the cleanup listener has cleared the
        // field.
        return animator != null && animator.isRunning();
	}
}
