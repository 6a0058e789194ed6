// Stand-in for React Native's PromiseImpl: settles once, calling the resolve or reject Callback, and keeps the outcome for reading back.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    private static final String DEFAULT_ERROR = "EUNSPECIFIED";

    private Callback resolve;
    private Callback reject;
    private boolean settled;
    private boolean resolved;
    private Object value;
    private WritableMap error;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public void resolve(Object value) {
        if (settled) {
            return;
        }
        settled = true;
        resolved = true;
        this.value = value;
        Callback callback = resolve;
        resolve = null;
        reject = null;
        if (callback != null) {
            callback.invoke(value);
        }
    }

    @Override
    public void reject(String code, String message) {
        reject(code, message, null);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        reject(code, null, throwable);
    }

    @Override
    public void reject(Throwable throwable) {
        reject(null, null, throwable);
    }

    /** Rejects with a map of "code" and "message" (and "stack" when a throwable is given), as JS sees a native error. */
    @Override
    public void reject(String code, String message, Throwable throwable) {
        if (settled) {
            return;
        }
        settled = true;
        WritableMap map = new WritableNativeMap();
        map.putString("code", code != null ? code : DEFAULT_ERROR);
        String text = message;
        if (text == null && throwable != null) {
            text = throwable.getMessage();
        }
        map.putString("message", text != null ? text : "Error not specified.");
        if (throwable != null) {
            map.putString("stack", android.util.Log.getStackTraceString(throwable));
        }
        this.error = map;
        Callback callback = reject;
        resolve = null;
        reject = null;
        if (callback != null) {
            callback.invoke(map);
        }
    }

    public boolean isSettled() {
        return settled;
    }

    public boolean isResolved() {
        return resolved;
    }

    /** The value passed to resolve (null if not resolved). */
    public Object getValue() {
        return value;
    }

    /** The error map passed to reject ("code", "message", "stack"), or null. */
    public WritableMap getError() {
        return error;
    }
}
