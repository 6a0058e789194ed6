/*
 * Drives the system AudioManager for the video player: start() stores a listener, registers the
 * noisy-audio receiver once and requests media focus, and stop() unregisters that receiver and
 * drops the listener. Focus changes and the noisy broadcast both read the current listener, so
 * after stop() they reach no one. On API 26 and above, one AudioFocusRequest is built on first use
 * and reused for requesting and abandoning focus; below that, the change listener itself
 * identifies the request. stop() does not abandon focus, so callers release it through
 * abandonFocus().
 */
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Audio focus for the video player: requests focus while the host is resumed, reports gains and
 * losses, and reports headphones being unplugged (audio becoming noisy).
 */
public final class AudioFocusHandler {

    public interface Listener {
        void onAudioFocusChanged(boolean isGain);

        void onAudioBecomingNoisy();
    }

    private final Context context;
    private final AudioManager audioManager;
    private Listener listener;
    private AudioFocusRequest focusRequest;
    private boolean started;

    /**
     * A full gain maps to true, and a full or transient loss maps to false; any other change, such
     * as a loss where ducking is allowed, produces no callback.
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = focusChange -> {
        // The field is read into a local once, so the null check and the call see the same
        // listener.
        Listener current = listener;
        if (current == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            current.onAudioFocusChanged(true);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            current.onAudioFocusChanged(false);
        }
    };

    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Listener current = listener;
            if (current != null && AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                current.onAudioBecomingNoisy();
            }
        }
    };

    public AudioFocusHandler(Context context) {
        // The application context is kept when there is one, so the handler holds no activity, and
        // the receiver is registered on that longer-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Registers the listener, listens for noisy audio and requests focus. */
    public void start(Listener listener) {
        this.listener = listener;
        // The flag keeps repeated start() calls from registering the receiver twice; the listener
        // and the focus request are still renewed on every call.
        if (!started) {
            context.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            started = true;
        }
        requestFocus();
    }

    public boolean requestFocus() {
        // Without an audio service neither focus call does anything, and requestFocus() reports
        // false.
        if (audioManager == null) {
            return false;
        }
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is built once and kept, so abandonFocus() can hand the same object back
            // to abandonAudioFocusRequest.
            if (focusRequest == null) {
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                                .build())
                        .setOnAudioFocusChangeListener(focusChangeListener)
                        .build();
            }
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            result = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
        // A delayed or failed request both count as not granted.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Before requestFocus() has built a request there is nothing to abandon.
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
    }

    /** Stops listening; the listener is dropped. */
    public void stop() {
        if (started) {
            try {
                context.unregisterReceiver(noisyReceiver);
            } catch (IllegalArgumentException ignored) {
                // not registered
            }
            started = false;
        }
        listener = null;
    }
}
