package unnamed;

/**
 * Marks a class whose name and members must be kept as they are.
 */
public @interface KeepAnnotation {
}
