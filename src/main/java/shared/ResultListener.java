package shared;

/**
 * Callback that receives one result.
 */
public interface ResultListener {
    void onResult(Object result);
}
