package unnamed;

/**
 * Stand-in for the crash-report kit handed to CrashReporter.start (not served; not rebuilt here).
 */
public class CrashReportKit {
}
