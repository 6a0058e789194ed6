/*
 * Attaches one shared screen-capture callback to activities on API 34 and later, and detaches it
 * again. Both register and unregister first check the DETECT_SCREEN_CAPTURE permission, and when
 * it is absent they log a warning and do nothing. Any throwable from the platform calls is caught,
 * reported as an SDK error and logged, so callers never receive an exception from either method.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.RequiresApi;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.PermissionHelper;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.Executor;

@RequiresApi(api = 34)
public final class ScreenCaptureRegistryImpl implements ScreenCaptureRegistry {

    /**
     * The same instance is passed to register and unregister, because unregistering removes only
     * the exact callback object that was registered.
     */
    private final IbgRegistryScreenCaptureCallback callback;

    public ScreenCaptureRegistryImpl(IbgRegistryScreenCaptureCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void register(Activity activity) {
        try {
            if (hasScreenCapturePermission(activity)) {
                // Passing the main executor makes onScreenCaptured run on the main thread.
                Executor mainExecutor = PoolProvider.getInstance().getMainExecutor();
                activity.registerScreenCaptureCallback(mainExecutor, callback);
            }
        } catch (Throwable error) {
            String errorMessage = GenericExtKt.constructErrorMessage("Error happened while registering ScreenCaptureCallback", error);
            InstabugCore.reportError(error, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, error);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void unregister(Activity activity) {
        try {
            // Unregister also checks the permission, so if it was revoked after registering, the
            // callback is left registered.
            if (hasScreenCapturePermission(activity)) {
                activity.unregisterScreenCaptureCallback(callback);
            }
        } catch (Throwable error) {
            String errorMessage = GenericExtKt.constructErrorMessage("Error happened while unregistering ScreenCaptureCallback", error);
            InstabugCore.reportError(error, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, error);
        }
    }

    /**
     * Checks the permission against the application context and logs a warning on every call where
     * it is not granted.
     */
    private boolean hasScreenCapturePermission(Activity activity) {
        boolean hasPermission = PermissionHelper.INSTANCE.hasPermission(activity.getApplicationContext(), "android.permission.DETECT_SCREEN_CAPTURE");
        if (!hasPermission) {
            InstabugSDKLogger.w(
                    "IBG-Core",
                    "DETECT_SCREEN_CAPTURE permission is not granted"
            );
        }
        return hasPermission;
    }
}
