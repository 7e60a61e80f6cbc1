/*
 * Calls the callback every 250 ms on the shared handler from resume until pause. Pause only sets a
 * flag, so the next pending run sees it and stops rescheduling.
 */
package unnamed;

@KeepAnnotation
final class RepeatingTicker implements Runnable {

    private TickCallback callback;

    RepeatingTicker(TickCallback callback) {
        this.callback = callback;
    }

    private boolean paused = false;

    // Re-posts this runnable every 250 ms until paused.
    private final void scheduleTick() {
        // Removing first keeps a second resume from starting a parallel chain.
        MainThread.handler.removeCallbacks(this);
        MainThread.handler.postDelayed(this, 250);
    }

    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
        scheduleTick();
    }

    @Override
    public final void run() {
        if (!paused) {
            this.callback.tick();
            scheduleTick();
        }
    }
}
