/*
 * Single no-argument callback, onComplete, for signalling that work has finished.
 */
package o;

public interface CompletionCallback {
    void onComplete();
}
