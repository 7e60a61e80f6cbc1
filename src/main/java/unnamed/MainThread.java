package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The Handler of the main looper.
 */
final class MainThread {

    static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
