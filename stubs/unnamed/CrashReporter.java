package unnamed;

import android.content.Context;

/**
 * Stand-in for the crash-report library's start call (not served; not rebuilt here). It records
 * and sends nothing.
 */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static void start(Context context, CrashReportKit kit) {
    }
}
