/*
 * Holds transient music-stream audio focus while playback is wanted, unmuted and at a volume above
 * zero. Each setter changes one input and calls updateFocus, which requests or abandons focus when
 * the wanted state differs from the held one and then tells the callback. Focus changes from the
 * system arrive through onAudioFocusChange. Callers read getEffectiveVolume after a callback to
 * learn what level to play at.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;

@KeepAnnotation
@TargetApi(14)
public final class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    private final FocusCallback listener;
    private float volume = 1.0F;
    private boolean muted;
    private boolean playRequested;
    private boolean hasFocus;

    public AudioFocusController(Context context, FocusCallback listener) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
    }

    private final void updateFocus() {
        boolean desiredFocus = this.playRequested && !this.muted && this.volume > 0.0F;
        if (desiredFocus && !this.hasFocus) {

            if (this.audioManager != null && !this.hasFocus) {
                // Focus counts as held only when the request is granted; the callback fires even
                // after a refusal.
                this.hasFocus = this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }

            this.listener.onFocusChanged();
        } else if (!desiredFocus && this.hasFocus) {

            if (this.audioManager != null && this.hasFocus) {
                // hasFocus stays true only if the abandon call does not return the granted code.
                this.hasFocus = this.audioManager.abandonAudioFocus(this) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }

            this.listener.onFocusChanged();
        }
    }

    public final float getEffectiveVolume() {
        float volume = this.muted ? 0.0F : this.volume;
        // Example: volume 0.6 unmuted gives 0.6 with focus and 0 without; muted gives 0 in every
        // case.
        volume = !this.hasFocus ? 0.0F : volume;

        return volume;
    }

    public final void setVolume(float volume) {
        this.volume = volume;
        this.updateFocus();
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
        this.updateFocus();
    }

    public final void play() {
        this.playRequested = true;
        this.updateFocus();
    }

    public final void pause() {
        this.playRequested = false;
        this.updateFocus();
    }

    @Override
    public final void onAudioFocusChange(int change) {
        // Gain codes are positive and loss codes negative, so any loss, including a transient one,
        // zeroes the effective volume.
        this.hasFocus = change > 0;
        this.listener.onFocusChanged();
    }
}
