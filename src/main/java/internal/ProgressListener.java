package internal;

/**
 * Receives a flow video's progress steps, as the percentage text ("10" ... "100") to show.
 */
public interface ProgressListener {
    void setText(String text);
}
