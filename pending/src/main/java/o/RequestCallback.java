/*
 * Callback for an interactive request: onRequest receives the request record and onResult the
 * outcome.
 */
package o;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface RequestCallback {
    void onRequest(InteractiveRequestRecord interactiveRequestRecord);

    void onResult(RequestResult result);
}
