package unnamed;

/**
 * Told by AudioFocusController after each change of audio focus.
 */
public interface FocusCallback {

    void onFocusChanged();
}
