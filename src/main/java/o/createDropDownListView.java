package o;

/**
 * A completion callback: onError reports a failure with its cause, and onComplete reports success.
 */
public interface createDropDownListView {
    void onError(Throwable throwable);

    void onComplete();
}
