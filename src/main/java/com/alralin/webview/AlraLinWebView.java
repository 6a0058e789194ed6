/*
 * A WebView that can force a numeric password keyboard onto the next field that opens an input
 * connection. overrideInputType stores the wanted type and stamps the time, and
 * onCreateInputConnection applies it only within timeoutMs of that stamp. Otherwise the page's own
 * input type is kept. Plain text fields are always turned into web-password fields. Every
 * constructor calls resetState, so the override starts unset with a 300 ms window.
 */
package com.alralin.webview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class AlraLinWebView extends WebView {
    private int timeoutMs;
    private long lastTouchTimeMs;
    private Integer inputTypeOverride;

    public AlraLinWebView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        resetState();
    }

    public AlraLinWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        resetState();
    }

    public AlraLinWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        resetState();
    }

    public final void resetState() {
        inputTypeOverride = null;
        lastTouchTimeMs = 0L;
        timeoutMs = 300;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        Intrinsics.checkNotNullParameter(editorInfo, "editorInfo");
        // A requested input type only applies if the field is focused within the timeout.
        Integer num = inputTypeOverride;
        if (num != null) {
            int intValue = num.intValue();
            // Example: override at t = 1000 ms and connection at 1250 ms gives 250 ≤ 300, so it
            // applies. At 1400 ms the gap is 400, so the page's type stays. The override is not
            // cleared, so each later connection inside the window also gets it.
            if (System.currentTimeMillis() - lastTouchTimeMs <= timeoutMs) {
                editorInfo.inputType = intValue;
            }
        }
        // This is an exact match, so only a bare text class is changed. Text with any variation or
        // flag, or the numeric override, passes through untouched.
        if (editorInfo.inputType == InputType.TYPE_CLASS_TEXT) {
            editorInfo.inputType |= InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        }
        return super.onCreateInputConnection(editorInfo);
    }

    private void recordTouch() {
        lastTouchTimeMs = System.currentTimeMillis();
    }

    public final void overrideInputType() {
        inputTypeOverride = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        recordTouch();
    }
}
