package unnamed;

/**
 * Stand-in for the crash-report kit handed to cer.a (not served; not rebuilt here).
 */
public class sw {
}
