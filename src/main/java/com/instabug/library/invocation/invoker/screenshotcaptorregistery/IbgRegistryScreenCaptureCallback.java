/*
 * Reacts to the platform's screen-capture notification, available from API 34, by calling the
 * invocation manager's getInvocationRequested; with a null manager the callback does nothing.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.RequiresApi;

import com.instabug.library.invocation.InvocationManagerContract;

@RequiresApi(api = 34)
public final class IbgRegistryScreenCaptureCallback implements Activity.ScreenCaptureCallback {

    private final InvocationManagerContract invocationManager;

    public IbgRegistryScreenCaptureCallback(InvocationManagerContract invocationManager) {
        this.invocationManager = invocationManager;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onScreenCaptured() {
        // The constructor stores whatever manager it is given without checking it, so null has to
        // be handled here.
        if (invocationManager != null) {
            invocationManager.getInvocationRequested();
        }
    }
}
