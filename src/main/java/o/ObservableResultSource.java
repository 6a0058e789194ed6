/*
 * Exposes a result as an RxJava Observable of type T.
 */
package o;

public interface ObservableResultSource<T> {
    io.reactivex.Observable<T> getObservableResult();

}
