/*
 * Callbacks for a single-value source: subscription handle, success value, or error.
 */
package o;

public interface SuccessObserver<T> {
    void onError(Throwable error);

    void onSubscribe(Disposable disposable);

    void onSuccess(T value);
}
