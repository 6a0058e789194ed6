/*
 * Future-backed auth callback whose getResult prefers a bundle captured on cancel over the
 * parent's result. Constructors either wrap an optional result listener or hand a callback
 * straight to the parent.
 */
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

import unnamed.AuthKeys;
import unnamed.ListenerFuture;

public class ResultCallback extends ListenerFuture implements
    AuthCallback {

    private static final String TAG = "bx";
    private Bundle result;

    public ResultCallback() {
        // With no listener, success and error are dropped.
        this(null);
    }

    public ResultCallback(final AuthResultListener listener) {
        super(new AuthCallback() {

            @Override
            public void onResult(Object result) {
                // Any result that is not a Bundle fails here with a ClassCastException.
                onSuccess((Bundle) result);
            }

            @Override
            public void onSuccess(Bundle bundle) {
                if (listener != null) {
                    listener.onSuccess(bundle);
                }
            }

            @Override
            public void onError(AuthError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onCancel(Bundle bundle) {
                // Cancel through the wrapper only logs; the listener is not told.
                AppLog.log(ResultCallback.TAG, "onCancel called in for APIListener");
            }

        });
    }

    public ResultCallback(AuthCallback listener) {
        super(listener);
    }

    @Override
    public Bundle getResult() {

        if (result != null) {
            return result;
        }

        return super.getResult();
    }

    // Keeps the cancel bundle as the result, marks it as cancelled and releases waiters.
    @Override
    public void onCancel(final Bundle bundle) {
        result = bundle;
        result.putSerializable(AuthKeys.BundleKey.FUTURE.value, ListenerFuture.Outcome.CANCEL);
        // The result is stored and tagged before the latch opens, so a released getResult caller
        // sees the cancel bundle.
        latch.countDown();
        this.listener.onCancel(result);
    }
}
