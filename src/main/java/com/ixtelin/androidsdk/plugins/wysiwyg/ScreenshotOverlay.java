package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Transparent full-window view laid over the app's screen while a test device is paired; the
 * screenshot sender excludes it from captures and uses its layout params for the capture window.
 */
public class ScreenshotOverlay extends FrameLayout {
    private final WindowManager.LayoutParams params;

    public ScreenshotOverlay(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
    }

    public WindowManager.LayoutParams getParams() {
        return params;
    }

    /** Redraws the overlay after the screen under it changed. */
    public void refresh() {
        bringToFront();
        invalidate();
        requestLayout();
    }
}
