package o;

public interface ObservableResultSource<T> {
    /**
     * Gives the current observable result for this source.
     */
    ObservableResult<T> getObservableResult();

}
