/*
 * Loads images through Glide into ImageViews, view backgrounds, fixed-size targets and callbacks,
 * from web URLs, android.resource URIs and local file paths. Most entry points first call
 * isMemoryAvailable, which measures free heap. When the heap is nearly exhausted, it trims Glide's
 * memory, requests a collection and swaps the source for an empty string. The setImage family
 * picks a loader from the source string and from which of the placeholder and error drawables are
 * present. Tracked loaders pass the view's content description to ContentDescriptionTracker only
 * after a successful load. clearCaches empties Glide's disk and memory caches together.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.dream11.dream11.DreamApplication;
import common.ErrorLogger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.Callable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageLoader {

    private static TagLogger logger = new TagLogger(ImageLoader.class);

    /**
     * Loads url straight into view with no placeholder or error drawable. Because
     * view.getContext() is called inside the try, a null view ends in a logged exception rather
     * than a crash. Under low memory the request is made for an empty string instead of url.
     */
    public static void load(String url, final ImageView view) {

        try {
            url = isMemoryAvailable(view.getContext()) ? url : "";
            Glide.with(view.getContext())
                    .load(url).into(view);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Same load as load, plus a listener that reports the view's content description once the
     * image is ready. Nothing is reported on failure, when track is false, or when the description
     * is null or empty. The description is read when the load finishes, not when it starts, so a
     * description set after this call still counts.
     */
    public static void loadTracked(String url, final ImageView view, final Boolean track,
                                   final String category, final String action) {

        try {
            url = isMemoryAvailable(view.getContext()) ? url : "";
            Glide.with(view.getContext())
                    .load(url).listener(new ImageRequestListener() {

                // Called only from the success path; returns false whether or not it tracked.
                public boolean trackIfNeeded() {
                    if (view.getContentDescription() != null &&
                            !view.getContentDescription().toString().isEmpty() && track) {
                        new ContentDescriptionTracker().track(String.valueOf(view.getContentDescription()), category, action);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Target target) {
                    return trackIfNeeded();
                }

                @Override
                public boolean onLoadFailed(GlideException e, Target target) {
                    return false;
                }
            }).into(view);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Same as loadTracked, but forwards label as a fourth argument to the tracker.
     */
    public static void loadTrackedWithLabel(String url, final ImageView view, final Boolean track,
                                            final String category, final String action, final String
                                                    label) {

        try {
            url = isMemoryAvailable(view.getContext()) ? url : "";
            Glide.with(view.getContext())
                    .load(url).listener(new ImageRequestListener() {

                public boolean trackIfNeeded() {
                    if (view.getContentDescription() != null &&
                            !view.getContentDescription().toString().isEmpty() && track) {
                        new ContentDescriptionTracker().track(String.valueOf(view.getContentDescription()), category,
                                action, label);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Target target) {
                    return trackIfNeeded();
                }

                @Override
                public boolean onLoadFailed(GlideException e, Target target) {
                    return false;
                }
            }).into(view);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Sets a drawable resource synchronously, without Glide. A null context or a low heap leaves
     * the view's current image in place. An unknown resourceId makes ContextCompat.getDrawable
     * throw inside the try, and the exception is only logged.
     */
    public static void loadResource(Context context, int resourceId, ImageView imageView) {
        try {
            if (context != null && isMemoryAvailable(context)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, resourceId));
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Loads url with a placeholder resource shown until the image arrives. A null context skips
     * the request entirely, so the view keeps whatever it showed before.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView,
                                           int placeholderResourceId) {
        if (context != null) {
            try {
                url = isMemoryAvailable(context) ? url : "";
                Glide.with(context)
                        .load(url).apply(new RequestOptions()
                        .placeholder(placeholderResourceId))
                        .into(imageView);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Overload taking the placeholder as a Drawable; otherwise the same as the resource-id
     * version.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, Drawable
            placeholderDrawable) {
        if (context != null) {
            try {
                url = isMemoryAvailable(context) ? url : "";
                Glide.with(context)
                        .load(url).apply(new RequestOptions()
                        .placeholder(placeholderDrawable))
                        .into(imageView);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Downloads the source into Glide's disk cache without decoding or displaying it, so a later
     * load of the same url can be served from disk.
     */
    public static void preload(Context context, String url) {
        if (context != null) {
            try {
                url = isMemoryAvailable(context) ? url : "";
                // DiskCacheStrategy.DATA keeps the unmodified fetched bytes, the form that later
                // loads decode from at whatever size they need.
                Glide.with(context).downloadOnly().load(url)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).preload();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Loads url with an error drawable and tracks success like loadTracked, but tracking also
     * needs a non-null category. useAnimationPool(true) runs the load on Glide's animation
     * executor. setImageWithFallback calls this with track false and a null category, so no
     * tracking happens from there.
     */
    public static void loadTrackedWithError(Context context, String url, final ImageView
            imageView, Drawable errorDrawable, final Boolean track,
                                            final String category, final String action) {
        if (context != null) {
            try {
                url = isMemoryAvailable(context) ? url : "";
                Glide.with(context)
                        .load(url).apply(new RequestOptions()
                        .error(errorDrawable).useAnimationPool(true))
                        .addListener(new ImageRequestListener() {

                            public boolean trackIfNeeded() {
                                // Checks track first, then the description, then category; all
                                // must pass before the tracker is called.
                                if (track && imageView.getContentDescription() != null &&
                                        !imageView.getContentDescription().toString().isEmpty() &&
                                        category != null) {
                                    new ContentDescriptionTracker().track(String.valueOf
                                            (imageView.getContentDescription()), category, action);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Target target) {
                                return trackIfNeeded();
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Target target) {
                                return false;
                            }
                        }).into(imageView);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Label-forwarding twin of loadTrackedWithError, with the same tracking condition including
     * the non-null category.
     */
    public static void loadTrackedWithErrorAndLabel(Context context, String url, final ImageView
            imageView, Drawable errorDrawable, final Boolean track,
                                                    final String category, final String action, final String label) {
        if (context != null) {
            try {
                url = isMemoryAvailable(context) ? url : "";
                Glide.with(context)
                        .load(url).apply(new RequestOptions()
                        .error(errorDrawable).useAnimationPool(true))
                        .addListener(new ImageRequestListener() {

                            public boolean trackIfNeeded() {
                                if (track && imageView.getContentDescription() != null &&
                                        !imageView.getContentDescription().toString().isEmpty() &&
                                        category != null) {
                                    new ContentDescriptionTracker().track(String.valueOf
                                            (imageView.getContentDescription()), category, action, label);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Target target) {
                                return trackIfNeeded();
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Target target) {
                                return false;
                            }
                        }).into(imageView);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Loads url with placeholder and error given as resource ids. It has no listener, so nothing
     * is tracked.
     */
    public static void loadWithPlaceholderAndError(Context context, String url, ImageView imageView,
                                                   int placeHolderResId, int errorResId) {
        if (context != null) {
            try {
                url = isMemoryAvailable(context) ? url : "";
                Glide.with(context)
                        .load(url).apply(new RequestOptions()
                        .placeholder(placeHolderResId).error(errorResId))
                        .into(imageView);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Loads url with both drawables and runs action once the image is ready. Action is not run on
     * failure, and a null action is allowed. setImage and setImageWithTracking pass an action that
     * does their tracking, while setImageWithFallback passes null.
     */
    public static void loadWithCallback(Context context, String url, final ImageView
            imageView, Drawable placeholderDrawable, Drawable errorDrawable, final Action action) {
        if (context != null) {
            try {
                url = isMemoryAvailable(context) ? url : "";
                Glide.with(context)
                        .load(url).apply(new RequestOptions()
                        .placeholder(placeholderDrawable).error(errorDrawable))
                        .listener(new ImageRequestListener() {

                            // Returns false whether or not an action ran.
                            public boolean runAction() {
                                if (action != null) {
                                    action.run();
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Target target) {
                                return runAction();
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Target target) {
                                return false;
                            }
                        }).into(imageView);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * The loaders call this name. Its result and side effects are exactly those of checkMemory.
     */
    @Deprecated
    public static boolean isMemoryAvailable(Context context) {
        return checkMemory(context);
    }

    /**
     * Returns false when the rounded share of free heap is 5 percent or less. In that case it also
     * trims Glide's memory, asks for garbage collection and logs a non-fatal report. The free
     * share counts both heap not yet allocated up to maxMemory and free space inside the current
     * heap. It runs on almost every load, so under pressure each request repeats the trim and the
     * report.
     */
    public static boolean checkMemory(Context context) {
        boolean memoryAvailable = true;
        long maxMem = Runtime.getRuntime().maxMemory();
        long usedMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        // Share of the maximum heap that is still free, in percent, rounded
        int availableMemory = (int) ((100.0 * (maxMem - usedMem)/maxMem) + .5);
        // Example: maxMem of 256 MB with 245 MB used gives 100*11/256 = 4.30; adding 0.5 gives
        // 4.80, truncated to 4, so memory is reported low. With 240 MB used the value is 6.75,
        // truncated to 6, so loading goes ahead.
        if (availableMemory <= 5.0f) {
            memoryAvailable = false;
            handleLowMemory(context);
            ErrorLogger.logNonFatal(new Throwable("LOW MEMORY, ONLY " + availableMemory +
                    "% AVAILABLE!"));
        }
        return memoryAvailable;
    }

    /**
     * onLowMemory releases Glide's in-memory cache and bitmap pool. System.gc is only a request to
     * the runtime and may not collect at once.
     */
    private static void handleLowMemory(Context context) {
        TagLogger.log("HANDLING LOW MEMORY");
        Glide.get(context).onLowMemory();
        System.gc();
    }

    /**
     * Returns a cold Observable: nothing is cleared until something subscribes. zip waits for both
     * inner sources and emits a single value, true when both report true.
     */
    public static Observable<Boolean> clearCaches() {
        final Context context = DreamApplication.getContext();
        return Observable.zip(
                Observable.fromCallable((Callable<Boolean>) () -> {
                    // Glide requires clearDiskCache off the main thread, so it runs on a new
                    // thread. The callable returns true right after starting that thread, so the
                    // emitted true does not mean the disk cache is already empty.
                    new Thread(() -> Glide.get(context).clearDiskCache()).start();
                    return true;
                }).subscribeOn(Schedulers.io()),
                Observable.fromCallable((Callable<Boolean>) () -> {
                    // This step runs on the main thread, which Glide requires for clearing
                    // memory.
                    Glide.get(context).clearMemory();
                    return true;
                }).subscribeOn(AndroidSchedulers.mainThread()),
                (success1, success2) -> success1 && success2);
    }

    public static void setImage(ImageView imageView, String imageSrc, Drawable placeHolder,
                                Drawable error, final boolean track, final String category, final String action) {
        if (imageView.getContext() != null && imageSrc != null && !imageSrc.isEmpty()) {
            // Cancels any earlier request on this view first, so a slower older load cannot later
            // replace the new image.
            Glide.with(imageView.getContext()).clear(imageView);
            // Uses contains rather than startsWith, so http and https both pass, as does any
            // string with http anywhere inside it.
            if (imageSrc.contains("http") || imageSrc.startsWith("android.resource://")) {
                if (placeHolder != null && error != null) {
                    // Both drawables present: tracking runs through the success action passed to
                    // loadWithCallback.
                    loadWithCallback(imageView.getContext(), imageSrc, imageView, placeHolder, error,
                            new Action() {
                                @Override
                                public void run() {
                                    if (imageView.getContentDescription() != null &&
                                            !imageView.getContentDescription().toString().isEmpty() &&
                                            track) {
                                        new ContentDescriptionTracker().track(String.valueOf
                                                (imageView.getContentDescription()), category, action);
                                    }
                                }
                            });
                } else if (placeHolder != null) {
                    // Placeholder only: this path does no tracking, even when track is true.
                    loadWithPlaceholder(imageView.getContext(), imageSrc, imageView, placeHolder);
                } else if (error != null) {
                    // Error only: tracking here also requires a non-null category.
                    loadTrackedWithError(imageView.getContext(), imageSrc, imageView, error, track, category, action);
                } else {
                    loadTracked(imageSrc, imageView, track, category, action);
                }
            } else {
                // The context was already checked non-null above, so only error decides this
                // branch.
                if (imageView.getContext() != null && error != null) {
                    imageView.setImageDrawable(error);
                } else {
                    imageView.setImageResource(in.picksgame.R.drawable.transparent);
                }
            }
        } else if (imageView.getContext() != null && placeHolder != null) {
            // Cleared before the placeholder is set, so a pending request cannot overwrite it
            // afterwards.
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(placeHolder);
        }
    }

    /**
     * Same routing as setImage, with label forwarded to every tracking call. The placeholder-only
     * path again does no tracking.
     */
    public static void setImageWithTracking(ImageView imageView, String imageSrc, Drawable placeHolder,
                                            Drawable error, final boolean track, final String category, final String action,
                                            final String label) {
        if (imageView.getContext() != null && imageSrc != null && !imageSrc.isEmpty()) {
            Glide.with(imageView.getContext()).clear(imageView);
            if (imageSrc.contains("http") || imageSrc.startsWith("android.resource://")) {
                if (placeHolder != null && error != null) {
                    loadWithCallback(imageView.getContext(), imageSrc, imageView, placeHolder, error,
                            new Action() {
                                @Override
                                public void run() {
                                    if (imageView.getContentDescription() != null &&
                                            !imageView.getContentDescription().toString().isEmpty() &&
                                            track) {
                                        new ContentDescriptionTracker().track(String.valueOf
                                                (imageView.getContentDescription()), category, action, label);
                                    }
                                }
                            });
                } else if (placeHolder != null) {
                    loadWithPlaceholder(imageView.getContext(), imageSrc, imageView, placeHolder);
                } else if (error != null) {
                    loadTrackedWithErrorAndLabel(imageView.getContext(), imageSrc, imageView, error,
                            track, category, action, label);
                } else {
                    loadTrackedWithLabel(imageSrc, imageView, track, category, action, label);
                }
            } else {
                if (imageView.getContext() != null && error != null) {
                    imageView.setImageDrawable(error);
                } else {
                    imageView.setImageResource(in.picksgame.R.drawable.transparent);
                }
            }
        } else if (imageView.getContext() != null && placeHolder != null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(placeHolder);
        }
    }

    /**
     * Like setImage, but it does no tracking and does not clear earlier requests first. Sources
     * that are neither http nor android.resource go to loadWithFallback, which loads them as a URI
     * or a file path instead of showing the error drawable.
     */
    public static void setImageWithFallback(ImageView imageView, String imageSrc, Drawable placeHolder,
                                            Drawable error) {
        if (imageView.getContext() != null && imageSrc != null && !imageSrc.isEmpty()) {
            if (imageSrc.contains("http") || imageSrc.startsWith("android.resource://")) {
                if (placeHolder != null && error != null) {
                    // Passes a null action, so nothing runs after success.
                    loadWithCallback(imageView.getContext(), imageSrc, imageView, placeHolder, error,
                            null);
                } else if (placeHolder != null) {
                    loadWithPlaceholder(imageView.getContext(), imageSrc, imageView, placeHolder);
                } else if (error != null) {
                    loadTrackedWithError(imageView.getContext(), imageSrc, imageView, error, false,
                            null, "");
                } else {
                    load(imageSrc, imageView);
                }
            } else {
                loadWithFallback(imageView.getContext(), imageSrc, imageView, placeHolder, error);
            }
        } else if (imageView.getContext() != null && placeHolder != null) {
            // Shows the placeholder without clearing the view first, unlike setImage.
            imageView.setImageDrawable(placeHolder);
        }
    }

    /**
     * Loads imageSrc with optional error and placeholder drawables. For a positive radius it
     * center-crops the image and rounds its corners. It calls Glide directly, with no heap check
     * and no try/catch, so exceptions reach the caller.
     */
    public static void loadWithTransform(ImageView imageView, String imageSrc, Drawable placeHolder,
                                         Drawable error, int roundedCornersRadius) {
        if (imageView.getContext() != null && imageSrc != null && !imageSrc.isEmpty()) {
            Glide.with(imageView.getContext()).clear(imageView);
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            if (error != null) {
                // The return values of these option calls are discarded, so the code counts on
                // options being changed in place.
                options.error(error);
            }
            if (placeHolder != null) {
                options.placeholder(placeHolder);
            }
            if (roundedCornersRadius > 0) {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // shape that fills the view. The radius is in pixels, and a zero or negative
                // radius skips both transforms.
                options.transform(new CenterCrop(), new RoundedCorners
                        (roundedCornersRadius));
            }
            Glide.with(imageView.getContext())
                    .load(imageSrc).apply(options)
                    .into(imageView);
        } else if (imageView.getContext() != null && placeHolder != null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(placeHolder);
        }
    }

    /**
     * Checks memory, then hands the source to loadFromUri. A low heap turns imageSrc into an empty
     * string, and loadFromUri checks memory again itself.
     */
    public static void loadWithFallback(Context context, String imageSrc, ImageView imageView,
                                        Drawable placeHolder, Drawable error) {
        if (context != null) {
            try {
                imageSrc = isMemoryAvailable(context) ? imageSrc : "";
                loadFromUri(imageView, imageSrc, error, placeHolder);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Sets the view's background, not its image, from imageUrl. A null URL sets the placeholder
     * background if one is given and returns without a request. Otherwise the loaded bitmap is
     * wrapped and mirrored on both axes, so a background larger than the bitmap is filled with
     * reflected copies.
     */
    public static void loadBackground(final ImageView imageView, String imageUrl, final Drawable
            error, final Drawable placeHolder) {
        try {
            if (imageUrl == null) {
                if (placeHolder != null) {
                    imageView.setBackground(placeHolder);
                }
                return;
            }
            imageUrl = isMemoryAvailable(imageView.getContext()) ? imageUrl : "";
            Glide.with(imageView.getContext()).asBitmap()
                    .load(imageUrl).into(new CustomTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    setBitmapBackground((Bitmap) resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (placeHolder != null) {
                        imageView.setBackground(placeHolder);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (error != null) {
                        imageView.setBackground(error);
                    }
                }

                public void setBitmapBackground(Bitmap bitmap) {
                    BitmapDrawable backgroundDrawable = new BitmapDrawable(imageView.getContext()
                            .getResources(), bitmap);
                    backgroundDrawable.setTileModeX(Shader.TileMode.MIRROR);
                    backgroundDrawable.setTileModeY(Shader.TileMode.MIRROR);
                    imageView.setBackground(backgroundDrawable);
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Loads imageSrc as a parsed URI when StringUtils.isValidUrl accepts it, and otherwise as a
     * local file path. A null view or a low heap skips the load. The time-based signature changes
     * the cache key with the clock, so repeated calls do not reuse earlier cached results and the
     * image is decoded again.
     */
    public static void loadFromUri(ImageView imageView, String imageSrc, Drawable error,
                                   Drawable placeHolder) {
        try {
            if (imageView != null && isMemoryAvailable(imageView.getContext())) {
                Uri imageUri = StringUtils.isValidUrl(imageSrc) ? Uri.parse(imageSrc) : Uri.fromFile(new File
                        (imageSrc));
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                if (error != null) {
                    options.error(error);
                }
                if (placeHolder != null) {
                    options.placeholder(placeHolder);
                }
                options.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
                Glide.with(imageView.getContext()).load(imageUri)
                        .apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads url at size by size pixels and reports the result through callback. If context or
     * callback is null, the heap is low, or StringUtils.isEmpty rejects url, it returns without
     * calling callback at all, unlike loadBitmap, which reports failure in that case.
     */
    public static void loadDrawable(Context context, String url, int size, final ImageCallback<Drawable> callback) {
        if (context != null && isMemoryAvailable(context) && !StringUtils.isEmpty((CharSequence) url) && callback !=
                null) {
            // into with two sizes starts the load with no view attached, so the result arrives
            // only through this listener.
            Glide.with(context).load(url)
                    .listener(new ImageRequestListener() {

                        @Override
                        public boolean onResourceReady(Object resource, Target target) {
                            // The cast holds because load without asBitmap requests a Drawable.
                            return onDrawableReady((Drawable) resource);
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Target target) {
                            callback.onDrawableLoadFailed();
                            return false;
                        }

                        public boolean onDrawableReady(Drawable resource) {
                            callback.onDrawableLoadSuccess(resource);
                            return false;
                        }
                    }).into(size, size);
        }
    }

    /**
     * Decodes url to a Bitmap with no view and delivers it only through callback. A null callback
     * ends the call at once. Unlike loadDrawable, failed preconditions call onDrawableLoadFailed
     * immediately.
     */
    public static void loadBitmap(Context context, String url, final ImageCallback<Bitmap> callback) {
        if (callback == null) {
            return;
        }
        if (context != null && isMemoryAvailable(context) && !StringUtils.isEmpty((CharSequence) url)) {
            // preload starts the request at the original image size, so the bitmap is decoded at
            // full resolution.
            Glide.with(context).asBitmap()
                    .load(url).listener(new ImageRequestListener() {

                @Override
                public boolean onResourceReady(Object resource, Target target) {
                    return onBitmapReady((Bitmap) resource);
                }

                @Override
                public boolean onLoadFailed(GlideException e, Target target) {
                    callback.onDrawableLoadFailed();
                    return false;
                }

                public boolean onBitmapReady(Bitmap resource) {
                    callback.onDrawableLoadSuccess(resource);
                    return false;
                }
            }).preload();
        } else {
            callback.onDrawableLoadFailed();
        }
    }

    /**
     * Same as loadBitmap, but overrideOf(96) sets a 96 by 96 pixel target, and centerCrop scales
     * the image to cover that square and cuts off the overflow. For example, a 400 by 200 source
     * scales by max(96/400, 96/200) = 0.48 to 192 by 96, then is trimmed to its central 96 by 96.
     */
    public static void loadBitmapWithOverride(Context context, String url, final ImageCallback<Bitmap> callback) {
        if (callback == null) {
            return;
        }
        if (context != null && isMemoryAvailable(context) && !StringUtils.isEmpty((CharSequence) url)) {
            Glide.with(context).asBitmap()
                    .load(url).apply(RequestOptions.overrideOf(96))
                    .centerCrop().listener(new ImageRequestListener() {

                @Override
                public boolean onResourceReady(Object resource, Target target) {
                    return onBitmapReady((Bitmap) resource);
                }

                @Override
                public boolean onLoadFailed(GlideException e, Target target) {
                    callback.onDrawableLoadFailed();
                    return false;
                }

                public boolean onBitmapReady(Bitmap resource) {
                    callback.onDrawableLoadSuccess(resource);
                    return false;
                }
            }).preload();
        } else {
            callback.onDrawableLoadFailed();
        }
    }

    /**
     * Callback run by loadWithCallback after a successful load; the setImage methods supply one
     * that does their tracking.
     */
    public interface Action {
        void run();
    }

    /**
     * Result callback for loadDrawable and the loadBitmap variants. Success carries the decoded
     * Drawable or Bitmap despite the method name, and failure carries no error detail.
     */
    public interface ImageCallback<T> {
        void onDrawableLoadSuccess(T drawable);

        void onDrawableLoadFailed();
    }
}
