/*
 * Drives AudioFocusController against Robolectric's ShadowAudioManager, which records each focus
 * request and abandonment and can be told to refuse the next request. The tests expect the
 * effective volume to be nonzero only while playing with focus held, unmuted, at a nonzero volume.
 * They also count the FocusCallback calls, since each such state change is expected to fire it
 * exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusControllerTest {

    private ShadowAudioManager audio;
    private AudioFocusController controller;
    /**
     * Number of onFocusChanged calls so far; the tests assert exact running totals.
     */
    private int told;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        controller = new AudioFocusController(context, new FocusCallback() {
            @Override
            public void onFocusChanged() {
                told++;
            }
        });
    }

    @Test
    public void playAsksForFocusAndPauseGivesItUp() {
        controller.setVolume(0.5f);
        // Volume set before play is remembered but not heard: effective volume stays 0 until play
        // gains focus.
        assertEquals(0f, controller.getEffectiveVolume(), 0f);
        controller.play();
        // The controller itself is the listener handed to the audio manager, so system focus
        // changes reach it directly.
        assertSame(controller, audio.getLastAudioFocusRequest().listener);
        // A transient focus request is expected, not a permanent one.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.getLastAudioFocusRequest().durationHint);
        assertEquals(0.5f, controller.getEffectiveVolume(), 0f);
        assertEquals(1, told);

        controller.pause();
        assertSame(controller, audio.getLastAbandonedAudioFocusListener());
        assertEquals(0f, controller.getEffectiveVolume(), 0f);
        assertEquals(2, told);
    }

    @Test
    public void muteAndZeroVolumeGiveUpFocus() {
        controller.play();
        controller.setMuted(true);
        assertSame(controller, audio.getLastAbandonedAudioFocusListener());
        assertEquals(0f, controller.getEffectiveVolume(), 0f);
        controller.setMuted(false);
        assertEquals(1f, controller.getEffectiveVolume(), 0f);

        controller.setVolume(0f);
        assertEquals(0f, controller.getEffectiveVolume(), 0f);
        controller.setVolume(0.25f);
        assertEquals(0.25f, controller.getEffectiveVolume(), 0f);
        // Totals traced from the calls above: play 1, mute 2, unmute 3, volume 0 makes 4, volume
        // 0.25 makes 5.
        assertEquals(5, told);
    }

    @Test
    public void focusLossReportedBySystemSilences() {
        controller.play();
        // Calls the recorded listener directly, as the system would on a transient loss. This
        // silences playback and fires the callback a second time.
        audio.getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(0f, controller.getEffectiveVolume(), 0f);
        assertEquals(2, told);
        // Regaining focus restores the default volume of 1 and counts as a third change.
        audio.getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, controller.getEffectiveVolume(), 0f);
        assertEquals(3, told);
    }

    @Test
    public void refusedFocusLeavesItSilent() {
        // The shadow answers the next request with failure. play still fires the callback once,
        // but without focus the volume stays 0.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        controller.play();
        assertEquals(0f, controller.getEffectiveVolume(), 0f);
        assertEquals(1, told);
    }
}
