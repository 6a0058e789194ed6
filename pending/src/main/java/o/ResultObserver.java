/*
 * Observer notified of its subscription, of a successful value of type T, or of an error.
 */
package o;

public interface ResultObserver<T> {
    void onError(Throwable th);

    void onSubscribe(matchState subscription);

    void onSuccess(T t);
}
