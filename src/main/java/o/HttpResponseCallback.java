package o;

/** Told once when an HTTP request task finishes: whether it succeeded, and the response body or the error text. */
public interface HttpResponseCallback {
    void onResponse(boolean success, String message);
}
