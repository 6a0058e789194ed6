/*
 * Static Android helpers: building file paths from URL extensions and SHA-256 hashes, converting
 * between px and dp, sizing and placing views, loading images through Glide, testing whether rects
 * lie on screen or in bounds, and filling user placeholders in templates. The px/dp helpers use
 * the system display density unless a context is passed. Two pieces of static state are shared: a
 * weak, synchronized map of view rects written by cacheRect and read by getRect, and a two-slot
 * array that record fills in turn. Most methods catch their own exceptions and return null, an
 * empty result or a fallback.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public final class DimensionUtils {

    /**
     * Splits on dots: the last piece is the extension and the second-to-last is hashed, so
     * "cdn/clip.mp4" gives (SHA-256 hex of "cdn/clip", "mp4"). A URL without a dot gives null, and
     * so does "clip.", since String.split drops trailing empty pieces.
     */
    public static Pair<String, String> getHashAndExtension(String url) {
        String[] items = url.split("\\.");
        if (items.length < 2) {
            return null;
        }
        String ext = items[items.length - 1];
        String videoKey = sha256Hex(items[items.length - 2]);
        if (videoKey.length() > 64) {
            videoKey = videoKey.substring(videoKey.length() - 64);
        }
        videoKey = videoKey.trim().replaceAll("[/\\-:]", "");
        return Pair.create(videoKey, ext);
    }

    /**
     * Every URL with the same extension maps to one fixed file in the app's files directory, so
     * "a.mp4" and "b.mp4" share a path; null or dotless URLs give null.
     */
    public static String getCacheFilePath(Context context, String url) {
        if (url == null) {
            return null;
        }
        String[] items = url.split("\\.");
        if (items.length < 2) {
            return null;
        }
        String ext = url.split("\\.")[items.length - 1];
        return context.getFilesDir() + "/FCD9AHG11." + ext;
    }

    public static String getDataFilePath(Context context, String url) {
        if (url == null) {
            return null;
        }
        String[] items = url.split("\\.");
        if (items.length < 2) {
            return null;
        }
        String ext = url.split("\\.")[items.length - 1];
        return context.getFilesDir() + "/DBC6AF5D1." + ext;
    }

    /**
     * Creates the storyVideos directory on first use and returns null if that fails. The file name
     * is the SHA-256 hex of the whole URL plus its extension, so one URL always maps to one path.
     */
    public static String getStoryVideoPath(Context context, String videoUrl) {
        if (videoUrl == null || videoUrl.isEmpty()) {
            return null;
        }
        File root = context.getFilesDir();
        File storyVideoRoot = new File(root, "storyVideos");
        if (!storyVideoRoot.exists()) {
            if (!storyVideoRoot.mkdirs()) {
                return null;
            }
        }
        String videoKey = sha256Hex(videoUrl);
        String ext = getFileExtension(videoUrl);
        return root + "/storyVideos/" + videoKey + "." + ext;
    }

    /**
     * Returns the text after the last dot, or null when there is none; for "a.b/c" that is "b/c",
     * since slashes and query strings are not stripped.
     */
    public static String getFileExtension(String url) {
        String[] items = url.split("\\.");
        if (items.length < 2) {
            return null;
        }
        return url.split("\\.")[items.length - 1];
    }

    public static float getScreenWidthDp() {
        return pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    public static int getScreenWidthPx() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeightDp() {
        return pxToDp(Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    public static int getScreenHeightPx() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Only the width changes; with no layout params yet, new ones take the view's current height,
     * which is 0 before layout. The float is truncated, so 12.9 becomes 12.
     */
    public static void setViewWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            params.width = (int) width;
        }
        view.setLayoutParams(params);
    }

    public static void setViewY(View view, int y) {
        view.setY(y);
    }

    public static void setViewX(View view, int x) {
        view.setX(x);
    }

    /**
     * Multiplies by the system display density: at density 2.5, 16 dp becomes 40 px.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** dp to pixels with the given context's display density. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Whether a flow's target (screen pixels) lies inside the flow's bounds (dp of the activity's
     * display: left, top, right, bottom); no bounds or no target passes.
     */
    public static boolean isInBounds(Activity activity, RectF target, RectF bounds) {
        if (target == null || bounds == null) return true;
        // Bounds are converted from dp to px with the activity's density before the check; at
        // density 2, bounds (0, 0, 100, 50) become (0, 0, 200, 100), and the target must lie
        // wholly inside, so a rect reaching past any edge fails.
        RectF px = new RectF(dpToPx(activity, bounds.left), dpToPx(activity, bounds.top),
                dpToPx(activity, bounds.right), dpToPx(activity, bounds.bottom));
        return px.contains(target);
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;

    }

    /**
     * Returns null for a null or empty URL, otherwise a square view of size px. The margin
     * arguments come as top, right, bottom, left and are reordered for setMargins, which takes
     * left first. Loading starts before the view is attached, and the image is stretched to fill
     * the square.
     */
    public static ImageView createImageView(Context context, String url, int size, int gravity, int top, int right, int bottom, int left) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = gravity;
        layoutParams.setMargins(left, top, right, bottom);
        imageView.setLayoutParams(layoutParams);
        loadImage(url, context, imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    /**
     * Casts the current params to FrameLayout's, so the view must already hold such params;
     * margins use the same top, right, bottom, left order as createImageView.
     */
    public static void setSquareSizeAndMargins(View view, int size, int top, int right, int bottom, int left) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        layoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(layoutParams);
    }

    public static void loadImage(String url, Context context, ImageView imageView) {
        try {
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at its
            // source size instead of being scaled to the view.
            RequestOptions requestOptions = new RequestOptions()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads without a view: submit() starts a high-priority fetch, and the listener reports the
     * outcome. Callbacks are posted to the main looper, so they run on the UI thread; a null
     * callback just loads. If building the request throws, neither callback runs.
     */
    public static void loadImageWithCallback(String url, Context context, ImageLoadCallback callback) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE);

            RequestBuilder<Drawable> imageFuture = Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .priority(Priority.HIGH);

            imageFuture.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return notifySuccess();
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                new Handler(Looper.getMainLooper()).post(() -> callback.onFailure());
                            }
                            // Returning false in both handlers lets Glide carry on with its normal
                            // handling of the resource or error.
                            return false;
                        }

                        public boolean notifySuccess() {
                            if (callback != null) {
                                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess());
                            }
                            return false;
                        }
                    })
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ImageLoadCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Measures the root view of the activity's window, resolving a non-activity context through
     * ActivityUtils; before layout the width is 0. If any step throws, the system display width in
     * px is returned instead.
     */
    public static int getWindowWidth(Context context) {
        try {
            View content = (context instanceof Activity ? (Activity) context : ActivityUtils.getActivity(context))
                    .getWindow().getDecorView().findViewById(android.R.id.content);
            View rootView = content.getRootView();
            return rootView.getWidth();
        } catch (Exception e) {
            return getScreenWidthPx();
        }
    }

    /**
     * Height counterpart of getWindowWidth, with the same fallback to the display height in px.
     */
    public static int getWindowHeight(Context context) {
        try {
            View content = (context instanceof Activity ? (Activity) context : ActivityUtils.getActivity(context))
                    .getWindow().getDecorView().findViewById(android.R.id.content);
            View rootView = content.getRootView();
            return rootView.getHeight();
        } catch (Exception e) {
            return getScreenHeightPx();
        }
    }

    /**
     * Only exact Gravity constants match, so combined values such as TOP|START reach the default
     * branch, which reports through Diagnostics.onUnhandledCase and returns 1. CENTER and BOTTOM
     * both map to 1.
     */
    public static int gravityToIndex(int gravity) {
        switch (gravity) {
            case Gravity.CENTER:
                return 1;
            case Gravity.END:
                return 0;
            case Gravity.TOP:
                return 3;
            case Gravity.BOTTOM:
                return 1;
            case Gravity.START:
                return 2;
            default:
                Diagnostics.onUnhandledCase();
                return 1;
        }
    }


    /**
     * Left and top come from the view's position in its window; right and bottom add the measured
     * size, so an unmeasured view yields a zero-size rect at its position.
     */
    public static RectF getViewRectInWindow(View view) {
        int[] point = {0, 0};
        view.getLocationInWindow(point);
        return new RectF(point[0], point[1], point[0] + view.getMeasuredWidth(), point[1] + view.getMeasuredHeight());
    }

    public static RectF getViewRectOnScreen(View view) {
        int[] point = {0, 0};
        view.getLocationOnScreen(point);
        return new RectF(point[0], point[1], point[0] + view.getMeasuredWidth(), point[1] + view.getMeasuredHeight());
    }

    // viewport holds the insets in dp, ordered top, right, bottom, left
    public static boolean isRectOnScreen(Activity actionPerformer, RectF rect, JSONArray viewport) {
        // Insets stay 0 unless viewport has exactly four entries; a JSONException partway keeps
        // the insets already read and leaves the rest 0.
        int paddingTop = 0, paddingLeft = 0, paddingRight = 0, paddingBottom = 0;
        if (viewport != null && viewport.length() == 4) {
            try {
                paddingTop = (int) dpToPx(viewport.getInt(0));
                paddingRight = (int) dpToPx(viewport.getInt(1));
                paddingBottom = (int) dpToPx(viewport.getInt(2));
                paddingLeft = (int) dpToPx(viewport.getInt(3));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The rect counts as off screen only when it lies wholly beyond one inset edge; partial
        // overlap passes. Example: window width 1080 px and right inset 24 dp at density 2 give 48
        // px, so a rect with left 1040 fails, as 1040 > 1032.
        if (rect.right < paddingLeft) {
            return false;
        }
        if (rect.bottom < paddingTop) {
            return false;
        }
        if (rect.left > getWindowWidth(actionPerformer) - paddingRight) {
            return false;
        }
        if (rect.top > getWindowHeight(actionPerformer) - paddingBottom) {
            return false;
        }
        return true;
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * API 23 and later use Context.getColor, which applies the context's theme; older versions
     * fall back to Resources.getColor.
     */
    public static int getColorCompat(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    public static Pair<Integer, Integer> getMaxVideoResolution() {
        int maxWidth = 1280;
        int maxHeight = 720;
        try {
            MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
            // Width and height maxima are tracked separately across every video/avc decoder, so
            // the pair can combine one codec's width with another's height. Any exception keeps
            // the values found so far.
            for (MediaCodecInfo codecInfo : codecInfos) {
                if (!codecInfo.isEncoder()) {
                    String[] supportedTypes = codecInfo.getSupportedTypes();
                    for (String type : supportedTypes) {
                        if (type.equalsIgnoreCase("video/avc")) {
                            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(type);
                            MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                            if (videoCapabilities.getSupportedWidths().getUpper() > maxWidth) {
                                maxWidth = videoCapabilities.getSupportedWidths().getUpper();
                            }
                            if (videoCapabilities.getSupportedHeights().getUpper() > maxHeight) {
                                maxHeight = videoCapabilities.getSupportedHeights().getUpper();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Pair<>(maxWidth, maxHeight);
    }

    public static String sha256Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes() uses the platform default charset, so the hash of non-ASCII input depends
            // on it.
            byte[] hash = digest.digest(input.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte hashByte : hash) {
                // Masking with 0xff makes the byte unsigned; single-digit values get a leading
                // zero, so 0x0a becomes "0a" and each byte adds two characters, 64 in all.
                String hex = Integer.toHexString(0xff & hashByte);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<String> findUserPlaceholders(String template) {
        List<String> placeholders = new ArrayList<>();
        try {
            // Matches {{ user.NAME }} with optional spaces and an optional "| default:" part whose
            // value is a double-quoted string or a number with optional minus sign; group 1 is the
            // name. For "Hi {{user.age | default: -3}}" the list is ["age"]; order and duplicates
            // are kept.
            String userPlaceholderPattern = "\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}";
            Pattern pattern = Pattern.compile(userPlaceholderPattern);
            Matcher matcher = pattern.matcher(template);


            while (matcher.find()) {
                String placeholderName = matcher.group(1).trim();
                placeholders.add(placeholderName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return placeholders;
    }

    public static String replaceUserPlaceholders(String template, Map<String, String> placeholders) {
        try {
            String userPlaceholderPattern = "\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}";
            Pattern pattern = Pattern.compile(userPlaceholderPattern);
            Matcher matcher = pattern.matcher(template);

            StringBuffer result = new StringBuffer();
            while (matcher.find()) {
                String placeholderName = matcher.group(1).trim();
                String defaultValue = matcher.group(3);
                if (defaultValue != null && defaultValue.startsWith("\"") && defaultValue.endsWith("\"")) {
                    defaultValue = defaultValue.substring(1, defaultValue.length() - 1);
                }
                // A placeholder with no default and no non-null value in the map makes the whole
                // method return null, not a partly filled string.
                if (defaultValue == null && (!placeholders.containsKey(placeholderName) || placeholders.get(placeholderName) == null)) {
                    return null;
                }
                // A present key wins, and a key mapped to null falls through to the default.
                // Example: for "Hi {{ user.name | default: "friend" }}" an empty map gives "Hi
                // friend" and {name=Ann} gives "Hi Ann".
                String replacement = placeholders.containsKey(placeholderName) ? placeholders.get(placeholderName) : defaultValue;
                if (replacement != null) {
                    // quoteReplacement keeps $ and backslashes in values literal instead of
                    // treating them as group references.
                    matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
                } else if (placeholders.containsKey(placeholderName) && placeholders.get(placeholderName) != null) {
                    matcher.appendReplacement(result, "");
                } else if (defaultValue != null) {
                    matcher.appendReplacement(result, Matcher.quoteReplacement(defaultValue));
                }

            }
            matcher.appendTail(result);
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Window rects of views measured by cacheRect, read back by getRect (ViewElementFinder). */
    private static final java.util.WeakHashMap<View, RectF> rectCache = new java.util.WeakHashMap<>();

    /**
     * Stores a snapshot of the view's window rect; later moves are not seen by getRect until
     * cacheRect runs again. Weak keys let an entry go once its view is no longer referenced
     * elsewhere.
     */
    public static void cacheRect(View view) {
        synchronized (rectCache) {
            rectCache.put(view, getViewRectInWindow(view));
        }
    }

    /** The rect cacheRect stored for the view, or its current window rect when none is cached. */
    public static RectF getRect(View view) {
        synchronized (rectCache) {
            RectF rect = rectCache.get(view);
            return rect != null ? rect : getViewRectInWindow(view);
        }
    }

    /** Last laid-out sizes (px) reported by a PlotlineWidget, width then height. */
    public static final int[] recordedSizes = new int[2];
    private static int recordIndex = 0;

    /**
     * Writes alternate between the two slots, so calls must come in width, height pairs:
     * record(720) then record(1280) fill slots 0 and 1, and a third call wraps to slot 0. The
     * class lock keeps the slot write and index step together.
     */
    public static synchronized void record(int px) {
        recordedSizes[recordIndex] = px;
        recordIndex = (recordIndex + 1) % recordedSizes.length;
    }
}
