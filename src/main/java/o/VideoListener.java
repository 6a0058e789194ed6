package o;

/**
 * Listener for a story video's playback progress text.
 */
public interface VideoListener extends internal.ProgressListener {
}
