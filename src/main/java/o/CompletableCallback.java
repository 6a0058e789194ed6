/*
 * Two-outcome callback: onError gets the failure, onComplete signals success without a value.
 */
package o;

public interface CompletableCallback {
    void onError(Throwable throwable);

    void onComplete();
}
