/*
 * Reacts to each of the three auth outcomes only by logging the callback's name under a fixed tag;
 * the bundle and error arguments are ignored.
 */
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

public class AuthCallbackLogger implements AuthListener {
    private static final String TAG = "by";

    @Override
    public void onSuccess(Bundle bundle) {
        LogHelper.log(TAG, "onSuccess");
    }

    @Override
    public void onCancel(Bundle bundle) {
        LogHelper.log(TAG, "onCancel");
    }

    @Override
    public void onError(AuthError authError) {
        LogHelper.log(TAG, "onError");
    }
}
