package unnamed;

import android.content.Context;

/**
 * Stand-in for the crash-report library's start call (not served; not rebuilt here). It records
 * and sends nothing.
 */
public final class cer {

    private cer() {
    }

    public static void a(Context context, sw kit) {
    }
}
