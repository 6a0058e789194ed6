/*
 * Captures an activity's window into a bitmap with PixelCopy, hiding chosen views during the copy
 * and painting dialog windows on top afterwards. captureScreenshot builds an RxJava chain. It
 * creates the bitmap on an IO thread, then hides the ignored views on the main thread and pairs
 * their original visibilities with the bitmap. Back on an IO thread, it turns that pair into a
 * PixelCopy request. The visibility map travels inside the Pair, and the success, failure and
 * exception paths of the request all restore it on the main thread.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;

public abstract class ScreenshotCapture {

    /**
     * Function takes screenshot using PixelCopy.request Api
     *
     * @param activity the activity which we capture its UI
     * @param ignoredViewsIds ids of the views hidden while capturing
     * @return Observable which emits the captured image Bitmap, or an error if
     * capturing fails
     */
    public static Observable captureScreenshot(final Activity activity, final int[] ignoredViewsIds) {
        return Observable.create(new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter e) {
                        // If DisplaySize stays at 0 by 0, Bitmap.createBitmap throws
                        // IllegalArgumentException, which is caught below and emitted as an error.
                        DisplaySize displaySize = new DisplaySize(activity);
                        Bitmap bitmap;
                        try {
                            // The long cast keeps the product from overflowing int. ARGB_8888 uses
                            // 4 bytes per pixel, so 1080 × 2340 needs 10,108,800 bytes. If that is
                            // not below the available memory, the smaller RGB_565 config is used
                            // instead.
                            long imageSize = (long) displaySize.width * displaySize.height * 4L;
                            bitmap = imageSize < com.instabug.library.instacapture.utility.MemoryUtils.getAvailableMemory(activity)
                                    ? Bitmap.createBitmap(displaySize.width, displaySize.height, Bitmap.Config.ARGB_8888)
                                    : Bitmap.createBitmap(displaySize.width, displaySize.height, Bitmap.Config.RGB_565);
                            e.onNext(bitmap);
                        } catch (IllegalArgumentException | OutOfMemoryError throwable) {
                            InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing " + throwable.getMessage(), throwable);
                            e.onError(throwable);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bitmap -> hideViewsAndPair(activity, ignoredViewsIds, (Bitmap) bitmap))
                .observeOn(Schedulers.io())
                .flatMap(createPixelCopyRequest(activity));
    }

    private static void restoreVisibility(HashMap viewsVisibility) {
        // Visibility is changed on the main thread. A null or empty map leaves every view as it
        // is.
        PoolProvider.postMainThreadTask(() -> {
            if (viewsVisibility == null || viewsVisibility.size() == 0) {
                return;
            }
            Set<Map.Entry<View, Integer>> viewSet = viewsVisibility.entrySet();
            for (Map.Entry<View, Integer> entry : viewSet) {
                entry.getKey().setVisibility(entry.getValue());
            }
        });
    }

    private static Pair hideViewsAndPair(Activity activity, int[] ignoredViewsIds, Bitmap bitmap) {
        Pair pair;
        try {
            /* Should hide Ignored Views so that they could be removed from the Screenshot */
            HashMap viewsVisibility = hideIgnoredViews(activity, ignoredViewsIds);
            // The map holds each hidden view with the visibility it had before hiding, which
            // restoreVisibility later puts back.
            pair = new Pair(bitmap, viewsVisibility);
        } catch (OutOfMemoryError | Exception throwable) {
            IBGDiagnostics.reportNonFatal(throwable, throwable.getMessage() != null
                    ? "Something went wrong while hide Ignored Views " : "");
            // On failure the bitmap still goes on, paired with an empty map, so the capture
            // continues and restoring changes nothing.
            pair = new Pair(bitmap, new HashMap());
        }
        return pair;
    }

    private static ObservableSource requestPixelCopy(Activity activity, Pair pair) {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            Bitmap bitmap = (Bitmap) pair.first;
            HashMap viewsVisibility = (HashMap) pair.second;
            try {
                PixelCopy.request(activity.getWindow(), bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                            @Override
                            public void onPixelCopyFinished(int resultCode) {
                                // Result code 0 is taken as success. Dialogs are drawn onto the
                                // copied pixels before the views are made visible again, and then
                                // the bitmap is emitted.
                                if (resultCode == 0) {
                                    drawDialogsOnto(activity, resultCode, bitmap);
                                    restoreVisibility(viewsVisibility);
                                    emitter.onNext(bitmap);
                                } else {
                                    // The bitmap is recycled before the error so a failed capture
                                    // gives up its pixel memory.
                                    bitmap.recycle();
                                    String errMsg = "Something went wrong while capturing screenshot using PixelCopy.request "
                                            + "resultCode: " + resultCode;
                                    InstabugSDKLogger.e("IBG-Core", errMsg);
                                    emitter.onError(new Exception(errMsg));
                                    restoreVisibility(viewsVisibility);
                                }
                            }
                        }, PixelCopyHandlerProvider.getHandler());
            } catch (OutOfMemoryError | Exception throwable) {
                // Handles failures thrown by the request call itself, before any callback runs.
                IBGDiagnostics.reportNonFatal(throwable,
                        throwable.getMessage() != null ? "Something went wrong while capturing " : "");
                emitter.onError(throwable);
                restoreVisibility(viewsVisibility);
            }
        });
    }

    private static Function createPixelCopyRequest(Activity activity) {
        return pair -> requestPixelCopy(activity, (Pair) pair);
    }

    private static void drawDialogsOnto(Activity activity, int resultCode, Bitmap bitmap) {
        DialogScreenshotDrawer.drawRootViews(activity, bitmap);
    }

    private static HashMap hideIgnoredViews(Activity activity, int[] viewsIds) {
        HashMap viewsVisibility = new HashMap();

        if (activity == null) {
            return viewsVisibility;
        }
        // if there are no ignored views this loop just won't start.
        if (viewsIds != null) {
            // we loop over all ignored views
            for (int viewsId : viewsIds) {
                // safe as an ignored view id may be added before the view is created and hierarchy is valid
                View view = activity.findViewById(viewsId);
                if (view != null) {
                    // The visibility is stored before the view is set to GONE so the exact prior
                    // state, visible or invisible, can be restored.
                    viewsVisibility.put(view, view.getVisibility());
                    view.setVisibility(View.GONE);
                }
            }
        }
        return viewsVisibility;
    }
}
