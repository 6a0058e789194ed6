package o;

/** Emits values to a listener; the static emit hands an event batch to the in-app flows batch callback. */
public interface EventEmitter<T> {
    static void emit(EventBatch batch) {
        EventBatch.Callback callback = PlotlineSdk.getInstance().getBatchCallback();
        if (callback != null) {
            callback.onBatch(batch);
        }
    }
}
