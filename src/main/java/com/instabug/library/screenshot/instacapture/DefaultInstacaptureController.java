/*
 * Takes one screenshot of an activity and paints over regions before handing the image to the
 * caller's callback. start checks for a live activity and enough memory. captureScreenshot then
 * requests hierarchy extraction, which yields a Future of rectangles, and asks the capture
 * strategy for a bitmap. The strategy reports to a wrapping callback that waits for the
 * rectangles, paints them onto the bitmap, and forwards either the masked bitmap or the error to
 * the caller's callback. Each start call runs the whole sequence afresh.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.instacapture.WeakActivityHolder;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.instacapture.utility.MemoryUtils;
import o.ResultWrappers;

import java.util.List;
import java.util.concurrent.Future;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class DefaultInstacaptureController implements InstacaptureController {

    private final ScreenshotCaptor.CapturingCallback callback;
    /**
     * Weak, so the controller does not keep a finished activity alive; start reports failure if
     * the activity has already been cleared.
     */
    private final WeakActivityHolder activityHolder;
    private final CapturingStrategy capturingStrategy;
    private final HierarchyExtractor hierarchyExtractor;

    public DefaultInstacaptureController(
            ScreenshotCaptor.CapturingCallback listener,
            WeakActivityHolder activity,
            CapturingStrategy capturingStrategy,
            HierarchyExtractor hierarchyExtractor
    ) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(capturingStrategy, "capturingStrategy");
        Intrinsics.checkNotNullParameter(hierarchyExtractor, "hierarchyExtractor");
        this.callback = listener;
        this.activityHolder = activity;
        this.capturingStrategy = capturingStrategy;
        this.hierarchyExtractor = hierarchyExtractor;
    }

    @Override
    public WeakActivityHolder getActivityHolder() {
        return activityHolder;
    }

    @Override
    public void start() {
        Activity activity = getActivityHolder().getActivity();
        if (activity == null) {
            getCallback().onCapturingFailure(new Exception("Can't capture screenshot due to null activity"));
            return;
        }

        // On low memory the caller's callback gets a failure and the user sees a short localized
        // toast; no capture is attempted.
        if (handleLowMemory(activity, getCallback())) {
            return;
        }

        InstabugSDKLogger.d(
                "IBG-Core",
                "start capture screenshot"
        );
        captureScreenshot(activity);
    }

    @Override
    public ScreenshotCaptor.CapturingCallback getCallback() {
        return callback;
    }

    /**
     * Returns true when it has already reported failure, which tells start to stop.
     */
    private boolean handleLowMemory(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        boolean isLowMemory = MemoryUtils.isLowMemory(activity);
        if (isLowMemory) {
            InstabugSDKLogger.e(
                    "IBG-Core",
                    "Couldn't take initial screenshot due to low memory"
            );

            Throwable throwable = new Throwable("Your activity is currently in low memory");
            callback.onCapturingFailure(throwable);

            Toast.makeText(
                    activity,
                    LocaleUtils.getLocaleStringResource(
                            InstabugCore.getLocale(activity),
                            R.string.instabug_str_capturing_screenshot_error,
                            activity
                    ),
                    Toast.LENGTH_SHORT
            ).show();
        }
        return isLowMemory;
    }

    private void captureScreenshot(Activity activity) {
        // Extraction is requested before capturing, so its result is awaited later inside the
        // masking callback rather than here.
        Future<List<Rect>> maskingRects = hierarchyExtractor.extract(activity);

        ScreenshotCaptor.CapturingCallback maskingCallback = createMaskingCallback(maskingRects);
        capturingStrategy.capture(activity, maskingCallback);
    }

    /**
     * Wraps the caller's callback: strategy failures pass straight through, while successes are
     * masked first.
     */
    private ScreenshotCaptor.CapturingCallback createMaskingCallback(Future<List<Rect>> maskingRects) {
        return new ScreenshotCaptor.CapturingCallback() {
            @Override
            public void onCapturingSuccess(Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    // Blocks the capture callback's thread until extraction finishes; a failed or
                    // interrupted extraction throws and is caught below as a masking failure.
                    Object rects = maskingRects.get();
                    Intrinsics.checkNotNullExpressionValue(rects, "maskingRects.get()");
                    result = ResultWrappers.constructor_impl(applyMasks(bitmap, (List) rects));
                } catch (Throwable throwable) {
                    Result.Companion companion2 = Result.Companion;
                    result = ResultWrappers.constructor_impl(ResultKt.createFailure(throwable));
                }

                // Any masking failure, including Canvas refusing an immutable bitmap, is sent to
                // the SDK error reporter and logged before the caller hears about it.
                Throwable exceptionOrNull = ResultWrappers.exceptionOrNull_impl(result);
                if (exceptionOrNull != null) {
                    String msg = GenericExtKt.constructErrorMessage("couldn't mask bitmap", exceptionOrNull);
                    InstabugCore.reportError(exceptionOrNull, msg);
                    InstabugSDKLogger.e(
                            "IBG-Core",
                            msg,
                            exceptionOrNull
                    );
                }

                ScreenshotCaptor.CapturingCallback callback = getCallback();
                Throwable exceptionOrNull2 = ResultWrappers.exceptionOrNull_impl(result);
                // Only one of the failure and success paths fires, since a result is either a
                // failure or a success.
                if (exceptionOrNull2 != null) {
                    callback.onCapturingFailure(exceptionOrNull2);
                }

                ScreenshotCaptor.CapturingCallback callback2 = getCallback();
                if (ResultWrappers.isSuccess_impl(result)) {
                    callback2.onCapturingSuccess((Bitmap) result);
                }
            }

            @Override
            public void onCapturingFailure(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                getCallback().onCapturingFailure(throwable);
            }

        };
    }

    /**
     * Draws every rectangle filled in opaque black, the default Paint settings, straight into the
     * passed bitmap and returns that same object, so the caller receives the original bitmap
     * changed in place. An empty list leaves it unchanged.
     */
    private final Bitmap applyMasks(Bitmap bitmap, List list) {
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();

        Iterable rects = list;
        for (Object element : rects) {
            Rect rect = (Rect) element;

            canvas.drawRect(rect, paint);
        }

        return bitmap;
    }

}
