/*
 * Callback contract that receives a Disposable, next items, an error and a completion signal.
 */
package o;

public interface Observer {

    void attach(Disposable disposable);

    void onComplete();

    void onError(Throwable error);

    void onNext(Object next);
}
