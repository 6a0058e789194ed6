/*
 * Captures the current activity's windows into one bitmap, compresses it to WebP and, when a
 * layout string is present, posts it as Base64 to two endpoints with device, screen and layout
 * data. It also parses incoming command JSON that triggers a capture, switches the overlay state,
 * or passes preview message configs to the UI and context parsers. A capture starts on the main
 * thread, which forces the fullscreen window flag and draws or pixel-copies each registered root
 * view. It may then copy registered surface views on a helper thread before compression and
 * posting run back on the main thread. One shared instance holds the overlay host, the root view
 * registry and the time of the last accepted command.
 */
package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.ce.models.MessageEvent;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles capturing of screenshots, reading and parsing of responses
 * Singleton class : Current implementation is not thread-safe
 */
class ScreenshotSender {
    private static ScreenshotSender instance;

    private final static String TAG = "e";

    /**
     * Wall-clock milliseconds of the last command that passed the throttle and parsed to a
     * non-empty object; starting at 0 lets the first command through.
     */
    private long lastMessageTime = 0;

    private final OverlayHost overlayHost = new OverlayHost();
    private final RootViewRegistry rootViews = new RootViewRegistry();

    private ScreenshotSender() {
    }

    static ScreenshotSender getInstance() {
        if (instance == null)
            instance = new ScreenshotSender();
        return instance;
    }

    public OverlayHost getOverlayHost() {
        return overlayHost;
    }

    void resetOverlay() {
        overlayHost.reset();
    }

    static String getTag() {
        return TAG;
    }

    void setOverlayEnabled(boolean enabled) {
        overlayHost.setEnabled(enabled);
    }

    void setOverlayState(String state) {
        overlayHost.setState(state);
    }

    /**
     * Captures the screen without a precomputed layout
     */
    void captureScreen(final ScreenshotOverlay overlay, WindowManager.LayoutParams params) {
        // Passes no layout and sets sendLayout, so a non-Flutter app posts an empty "[]" layout,
        // while on Flutter the layout stays null and compressAndSend posts nothing, only restoring
        // the flag and overlay.
        captureScreenshot(overlay, params, null, true);
    }

    /**
     * defaultLayout is posted unless a layout is recaptured on the last root view; when sendLayout
     * is true and the app is not Flutter, compressAndSend replaces whatever layout arrives with
     * "[]".
     */
    void captureScreenshot(final ScreenshotOverlay overlay, WindowManager.LayoutParams params, String defaultLayout, boolean sendLayout) {
        Logger.debug(TAG, "Taking screenshot");
        // The overlay is hidden before drawing so it does not appear in the capture;
        // compressAndSend makes it visible again, as do the early returns and the catch below.
        overlay.setVisibility(View.INVISIBLE);
        boolean forcedFullscreen = false;
        try {
            final Activity activity = overlayHost.getActivity();
            if (activity == null) {
                Logger.e(TAG, "Activity is null", null);
                overlay.setVisibility(View.VISIBLE);
                return;
            }
            int fullscreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;

            // Records whether FLAG_FULLSCREEN was already set, so later code clears only a flag
            // that this call set; forcedFullscreen carries the same fact into the catch block.
            final boolean isFullscreen = ((activity.getWindow().getAttributes().flags & fullscreenFlag) == fullscreenFlag);
            if (!isFullscreen) {
                Logger.debug(TAG, "Not fullscreen");
                activity.getWindow().setFlags(fullscreenFlag, fullscreenFlag);
                forcedFullscreen = true;
            }
            final List<RootViewRegistry.RootViewInfo2> rootViews = this.rootViews.getRootViews();
            // An empty list passes this check and goes on with no root view drawn, so the bitmap
            // is sent without root view content.
            if (rootViews == null) {
                Logger.debug(TAG, "Rootview is null");
                if (!isFullscreen) {
                    activity.getWindow().clearFlags(fullscreenFlag);
                }
                overlay.setVisibility(View.VISIBLE);
                return;
            }
            final int rootViewsCount = rootViews.size();
            Logger.debug(TAG, "Rootviews length: " + rootViewsCount);
            final View view = activity.getWindow().getDecorView();
            int o_flags = activity.getWindow().getAttributes().flags;
            final int viewWidth = view.getWidth();
            final int viewHeight = view.getHeight();
            // The bitmap takes the decor view's size; createBitmap throws for a zero width or
            // height, such as before layout, and the outer catch then restores the flag and the
            // overlay.
            final Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas;
            canvas = new Canvas(bitmap);
            String layout = defaultLayout;
            boolean isFlutter = SDKController.getInstance().isFlutter();
            // Window copies (API 26+) land later on this thread's Handler, after this method has
            // returned; the last one to land sends the bitmap with the layout held here.
            final int[] copiesPending = new int[1];
            final String[] layoutAfterCopy = new String[1];

            // Root views are handled in list order, so on the drawing path a later window is
            // painted over earlier ones, and only the last iteration may recapture the layout.
            for (int i = 0; i < rootViewsCount; i++) {
                //get the rootview from the stack
                // T-> root view type
                // p-> window params for the root view
                RootViewRegistry.RootViewInfo2 T = rootViews.get(i);
                Logger.debug(TAG, "Rootview for index: " + i + " is: " + T);
                WindowManager.LayoutParams p = T.params;
                //get the content view of the root view and its bounds
                View v = T.view;
                View contentView = v.findViewById(android.R.id.content);
                Logger.debug(TAG, "Content view for View: " + v + " is: " + contentView);
                Rect viewRect = new Rect();

                // handle a case in which a root view has semitransparent, dimmed background
                if ((p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
                    Logger.debug(TAG, "View has DIM BEHIND set!");
                    Canvas dimCanvas = new Canvas(bitmap);
                    // The dim covers everything already in the bitmap, shading lower windows
                    // before this one is drawn; dimAmount 0.6 gives 153, and 0.5 gives 127 because
                    // the cast truncates 127.5.
                    int alpha = (int) (p.dimAmount * 255);
                    Logger.debug(TAG, "Alpha set is: " + alpha);
                    dimCanvas.drawARGB(alpha, 0, 0, 0);
                }
                canvas.save();
                try {
                    AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain();
                    //This ensures that the information about the sourceView will be available
                    v.onInitializeAccessibilityNodeInfo(nodeInfo);
                    nodeInfo.getBoundsInScreen(viewRect);
                    Logger.debug(TAG, "View rect for nodeInfo: " + nodeInfo + " is: " + viewRect);
                    nodeInfo.recycle();
                    // offset non-first root views that are not aligned to the left edge
                    float transY = 0;
                    // The first root view and any root flush with the left edge shift only
                    // horizontally; for example a second root at screen (100, 400) translates by
                    // (100, 400), while one at (0, 63) translates by (0, 0).
                    if (i != 0 && viewRect.left != 0) {
                        transY = viewRect.top;
                    }
                    // The translation applies only to this root view; the canvas is restored after
                    // it is drawn.
                    canvas.translate(viewRect.left, transY);

                    // On API 26 and above the window is copied with PixelCopy into the same
                    // bitmap; the copy finishes asynchronously on the calling thread's Handler, so
                    // compression waits for the last copy to land.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        // new Handler() binds the callback to this thread's Looper, so the method
                        // must run on a looper thread such as the main thread the "capt" command
                        // uses; callbacks cannot run until this method returns, so the count is
                        // complete before the first decrement.
                        copiesPending[0]++;
                        PixelCopy.request(activity.getWindow(), bitmap, copyResult -> {
                            // A result of 0 is a successful copy; a failed copy still decrements
                            // the counter, so it does not block sending.
                            if (copyResult == 0) {
                                Logger.debug(TAG, "Taking screenshot completed!");
                                Logger.debug(TAG, "completeScreenshot: " + bitmap);
                            }
                            if (--copiesPending[0] == 0) {
                                SDKController.getInstance().dispatchToBackgroundThread(() -> copySurfacesAndSend(overlay,
                                        canvas, bitmap, layoutAfterCopy[0], sendLayout, isFullscreen), 0);
                            }
                        }, new Handler());
                    } else {
                        //if the rootViews view is not null then draw the root view on canvas using the rect as bounds
                        Logger.debug(TAG, "Drawing view on canvas");
                        v.draw(canvas);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Error in processing hardware bitmap or drawing canvas", e);
                }
                canvas.restore();

                // a check to ensure that layout is not recaptured if not needed
                if (i == (rootViewsCount - 1) && (!sendLayout || isFlutter)) {
                    Rect rect = new Rect(0, 0, viewWidth, viewHeight);
                    int title = viewRect.left == 0 ? viewRect.top : 0;
                    String l = SurfaceViewRegistry.captureLayout(contentView, rect, title);
                    if (!isFlutter) {
                        // An empty "[]" capture keeps defaultLayout, and on Flutter the captured
                        // layout is never used.
                        if (!l.equals("[]")) {
                            layout = l;
                        }
                    }
                }
            }

            final String finalLayout = layout;
            // When surface views are registered, their pixels must be copied onto the canvas off
            // the main thread before compression; otherwise the bitmap is sent directly. After
            // window copies, both happen once the last copy lands.
            if (copiesPending[0] > 0) {
                // Written before any copy callback reads it, because those callbacks are queued on
                // this same thread and only run after this method returns.
                layoutAfterCopy[0] = finalLayout;
            } else if (SurfaceViewRegistry.getSurfaceViews().size() > 0) {
                SDKController.getInstance().dispatchToBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        ScreenshotSender.this.copySurfacesAndSend(overlay, canvas, bitmap, finalLayout,
                                sendLayout, isFullscreen);
                    }
                }, 0);
            } else {
                Logger.debug(TAG, "createWebpImageAndSend " + "completeScreenshot: " + bitmap);
                compressAndSend(overlay, bitmap, finalLayout, sendLayout, isFullscreen);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), null);
            SDKController.getInstance().logException("wygP", e);
            if (forcedFullscreen && overlayHost.getActivity() != null) {
                overlayHost.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            overlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Commands arrive as JSON objects keyed by "cmd"; a missing "cmd" is treated as "prev".
     */
    void handleCommand(String data) {
        long TIME_FOR_COMMAND_EXECUTION = 1;
        final long tempTimeAtMessageStart = System.currentTimeMillis();
        // Whole seconds since the last accepted command, by integer division: with the last at
        // 10000 ms, a message at 10900 ms gives 0 and is dropped, one at 11000 ms gives 1 and is
        // handled.
        long timeDifferenceBetweenMessages = (tempTimeAtMessageStart - lastMessageTime) / 1000;
        if (timeDifferenceBetweenMessages < TIME_FOR_COMMAND_EXECUTION) {
            return;
        }

        try {
            JSONObject obj = new JSONObject(data);
            int length = obj.length();
            // An empty object is dropped without updating lastMessageTime, so it does not restart
            // the one-second window.
            if (length < 1) {
                return;
            }

            Logger.debug("JS", "Received");

            // Stamped before the command runs, so a command that later fails with a JSONException
            // still starts a new one-second window.
            lastMessageTime = tempTimeAtMessageStart;
            String command = obj.optString("cmd", "prev");
            switch (command) {
                case "capt":
                    // The capture touches views and window flags and creates Handlers on the
                    // current looper, so it is posted to the main thread.
                    SDKController.getInstance().dispatchToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            final ScreenshotOverlay underlay = overlayHost.getOverlay();
                            captureScreen(underlay, underlay.getParams());
                        }
                    }, 0);
                    break;

                case "show":
                    setOverlayState("show");
                    break;

                case "hide":
                    setOverlayState("hide");
                    break;

                case "prev":

                    // The received object itself becomes the single config, given a random id,
                    // enabled set to true, terminate info with no auto dismiss and a 5000
                    // duration, and meta built from its "type"; a missing "type" makes getString
                    // throw, which the catch below logs.
                    if (obj.has("ui")) {
                        JSONObject config = new JSONObject();
                        JSONArray message = new JSONArray();
                        String msgId = UUID.randomUUID().toString();
                        obj.put("_id", msgId);
                        obj.put("enabled", true);

                        JSONObject terminateInfo = new JSONObject();
                        terminateInfo.put("auto_dismiss", false);
                        terminateInfo.put("duration", 5000);
                        obj.put("terminate_info", terminateInfo);

                        JSONObject meta = new JSONObject();
                        meta.put("name", "P");
                        meta.put("type", obj.getString("type"));
                        obj.put("meta", meta);

                        message.put(obj);
                        config.put("configs", message);
                        UIManager.getInstance().parseConfig(config);

                        // The preview event carries the same id and type as the config just
                        // parsed, letting listeners match the two.
                        MessageEvent evt = new MessageEvent(obj.getString("type"), msgId, "Preview");
                        SDKController.getInstance().dispatchEvent(evt);

                    } else if (obj.has("messages")) {
                        // "messages" is renamed to "configs" in place and the same object goes to
                        // both parsers; an object with neither "ui" nor "messages" does nothing.
                        obj.put("configs", obj.getJSONArray("messages"));
                        obj.remove("messages");
                        UIManager.getInstance().parseConfig(obj);
                        ContextEvaluator.getInstance().parseConfiguration(obj);

                    }
                    break;
                default:
                    Logger.e(TAG, "Invalid response from server", null);
                    break;
            }
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage(), null);
        }
    }

    /**
     * Every path runs this on the main thread, either by direct call from captureScreenshot or by
     * dispatch after surface copying, because it reads the window and shows the overlay again.
     */
    private void compressAndSend(final ScreenshotOverlay overlay, Bitmap bitmap, String finalLayout
            , boolean sendLayout, boolean isFullscreen) throws Exception {

        final Activity activity = overlayHost.getActivity();
        if (activity == null) {
            Logger.e(TAG, "Activity is null", null);
            overlay.setVisibility(View.VISIBLE);
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 50 WebP; Base64.DEFAULT inserts line breaks into the encoded string.
        bitmap.compress(Bitmap.CompressFormat.WEBP, 50, bos);

        String img = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        bos.close();
        boolean isFlutter = SDKController.getInstance().isFlutter();
        // For example a non-Flutter app with sendLayout true posts "[]" even when a layout was
        // passed in, while sendLayout false keeps the given layout.
        if (sendLayout && !isFlutter) {
            finalLayout = "[]";
        }

        View view = activity.getWindow().getDecorView();
        final String activityName = activity.getClass().getName();
        int orientation = (activity.getResources()
                .getConfiguration()).orientation;
        // A null layout skips posting entirely, but the fullscreen flag and overlay are still
        // restored below.
        if (finalLayout != null) {
            Rect windowRect = new Rect();
            // The visible display frame is the part of the window not covered by system
            // decorations, sent as window_rect.
            view.getWindowVisibleDisplayFrame(windowRect);
            postLayout(windowRect, img, finalLayout, activityName, orientation
                    , view.getWidth(), view.getHeight());
        }
        // Reset the flag
        if (!isFullscreen) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        overlay.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on a background thread; it draws registered surface views onto the shared canvas, which
     * writes into the same bitmap that is later compressed.
     */
    private void copySurfacesAndSend(final ScreenshotOverlay overlay, final Canvas canvas, final Bitmap bitmap
            , final String finalLayout, final boolean sendLayout, final boolean isFullscreen) {

        List<View> surfaceViews = SurfaceViewRegistry.getSurfaceViews();
        int surfacesForCopy = surfaceViews.size();
        // PixelCopy for a SurfaceView needs API 24; below that, or with no registered surfaces,
        // surface content is left out and compression is posted straight to the main thread.
        if (Build.VERSION.SDK_INT >= 24 && surfacesForCopy > 0) {
            final Rect rect = new Rect();
            // The counter and rect are shared by all callbacks without locking, because every
            // callback is delivered on the single copy thread.
            final int[] copiesCompleted = new int[1];
            // A dedicated thread receives the copy callbacks so they do not need the main looper;
            // the thread is quit once the last copy callback arrives.
            final HandlerThread copyThread = new HandlerThread("Copy");
            copyThread.start();

            int index = 0;
            // index is incremented in the test, so index - 1 walks 0 to surfacesForCopy - 1; each
            // registered view must be a SurfaceView with non-zero size for the cast and
            // createBitmap to succeed.
            while (index++ < surfacesForCopy) {
                final SurfaceView surface = (SurfaceView) surfaceViews.get(index - 1);
                final Bitmap bitmapSurface = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(),
                        Bitmap.Config.ARGB_8888);
                PixelCopy.request(surface, bitmapSurface,
                        copyResult -> onSurfaceCopied(copiesCompleted, surface, rect, canvas, bitmapSurface,
                                surfacesForCopy, overlay, bitmap, finalLayout, sendLayout, isFullscreen, copyResult),
                        new Handler(copyThread.getLooper()));
            }

        } else {
            SDKController.getInstance().dispatchToMainThread(() -> {
            try {
                compressAndSend(overlay, bitmap, finalLayout, sendLayout, isFullscreen);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to send snapshot, Error message: " +
                        e.getMessage(), null);
            }
            }, 0);
        }
    }

    /**
     * Runs on the copy thread once per requested surface copy.
     */
    private void onSurfaceCopied(int[] copiesCompleted
            , SurfaceView surface, Rect rect, Canvas canvas, Bitmap bitmapSurface, int surfacesForCopy
            , final ScreenshotOverlay overlay, final Bitmap bitmap, final String finalLayout
            , final boolean sendLayout, final boolean isFullscreen, int copyResult) {
        // Every copy increments the counter, but only successful copies are drawn, so a failed
        // copy still lets the screenshot be sent.
        copiesCompleted[0]++;
        if (copyResult == 0) {
            AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
            surface.onInitializeAccessibilityNodeInfo(node);
            node.getBoundsInScreen(rect);
            // Each surface is translated to its screen offset and the canvas is restored after
            // drawing, so offsets do not accumulate.
            canvas.save();
            canvas.translate(rect.left, rect.top);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(bitmapSurface, 0, 0, paint);
            canvas.restore();
            node.recycle();
            SurfaceViewRegistry.getSurfaceViews().clear();
        }

            // Sending happens once, when the last copy lands, and is moved to the main
            // thread because it touches window flags and the overlay.
            if (copiesCompleted[0] == surfacesForCopy) {
                // Here Looper.myLooper() is the copy thread's looper, since callbacks arrive
                // through a Handler bound to it; quitSafely lets queued messages finish and ends
                // the thread. With three surfaces and one failed copy, the counter still reaches 3
                // and two surfaces are drawn.
                Looper.myLooper().quitSafely();
                // All bitmaps are loaded onto screenshot
                SDKController.getInstance().dispatchToMainThread(() -> {
                    try {
                        ScreenshotSender.this.compressAndSend(overlay, bitmap, finalLayout, sendLayout,
                                isFullscreen);
                    } catch (Exception e) {
                        Logger.e(TAG, "Failed to send snapshot, Error message:" +
                                e.getMessage(), null);
                    }
                }, 0);
            }

    }

    /**
     * Builds one body with device_info, screen, layout and window_rect and posts it to two
     * endpoints, each template having its placeholders replaced by the application and device IDs;
     * layout must parse as a JSON array or the JSONException propagates to the caller.
     */
    private void postLayout(Rect rect, String img, String layout, String activityName
            , int orientation, int width, int height) throws JSONException {
        SDKController controller = SDKController.getInstance();
        String endPoint = "?appId=<app-id>&deviceId=<user-id>";
        String sseUrl = "https://sse.service.example/v1/api/layout" + endPoint;
        String legacyUrl = "https://server.service.example/v1/sse/layout" + endPoint;
        sseUrl = sseUrl.replace("<app-id>", controller.getApplicationID())
                .replace("<user-id>", controller.getDeviceID());
        legacyUrl = legacyUrl.replace("<app-id>", controller.getApplicationID())
                .replace("<user-id>", controller.getDeviceID());

        JSONObject postObj = new JSONObject();
        JSONObject deviceJson = controller.getDeviceInfoJson();
        // Several device fields are dropped and replaced by width and height, which are the decor
        // view's pixel size.
        deviceJson.remove("dimensions");
        deviceJson.remove("platform");
        deviceJson.remove("device_registration_token");
        deviceJson.remove("dpi");
        deviceJson.remove("dimensions_in_pixels");
        deviceJson.put("width", width);
        deviceJson.put("height", height);
        postObj.put("device_info", deviceJson);

        JSONObject screen = new JSONObject();
        screen.put("image", img);
        screen.put("navigation", activityName);

        // The screen name is included only when the overlay host has one set.
        if (overlayHost.getScreenName() != null) {
            screen.put("screen", overlayHost.getScreenName());
        }
        String orientationName = getOrientationName(orientation);
        screen.put("orientation", orientationName);
        postObj.put("screen", screen);

        JSONArray layoutArray = new JSONArray(layout);
        postObj.put("layout", layoutArray);

        JSONObject rectJson = new JSONObject();
        rectJson.put("top", rect.top);
        rectJson.put("left", rect.left);
        rectJson.put("bottom", rect.bottom);
        rectJson.put("right", rect.right);
        postObj.put("window_rect", rectJson);

        IxtelinNetworkCallback callback = new IxtelinNetworkCallback() {
            @Override
            public void onComplete(NetworkResponse response) {
                int responseCode = response.getCode();
                // Only 200 is logged as success; any other code, including other 2xx codes, is
                // logged as a failure.
                if (responseCode != 200) {
                    Logger.e(TAG, "Failed to post data to server", null);
                } else {
                    Logger.debug(TAG, "Posted captured information to server");
                }
            }

        };
        String data = postObj.toString();
        controller.postDataToServer(data, sseUrl, callback);
        controller.postDataToServer(data, legacyUrl, callback);
    }

    /**
     * Any value other than landscape, including undefined, maps to "portrait".
     */
    private String getOrientationName(int orientation) {
        String orientationName;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationName = "landscape";
        } else {
            orientationName = "portrait";
        }
        return orientationName;
    }

}
