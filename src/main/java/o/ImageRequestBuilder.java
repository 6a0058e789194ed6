/*
 * Subclasses Glide's RequestBuilder so that every option, listener, load and copy call hands back
 * this builder type. Each base-class override forwards to a matching method here whose name starts
 * with with, without, loadFrom or copy. That method calls the superclass implementation through
 * super and casts the result. Because those calls go through super, an override and its typed twin
 * never call each other in a loop. The casts hold as long as the superclass returns this builder
 * or a copy made by Object.clone, which keeps the runtime class.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

/**
 * Request builder whose option and load methods return this builder type.
 *
 * @param <TranscodeType> The type of resource that the request delivers.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder
        implements Cloneable {
    /**
     * The declared return type stays the base options type, but the object returned is this
     * builder's type, so a caller that wants the typed chain can call withPriority directly.
     */
    @Override
    public BaseRequestOptions priority(Priority priority) {
        return withPriority(priority);
    }

    @Override
    public BaseRequestOptions format(DecodeFormat format) {
        return withFormat(format);
    }

    /**
     * Not an override: an extra name for withOptions, the same target the apply override uses, so
     * both give identical results.
     */
    public BaseRequestOptions applyOptions(BaseRequestOptions requestOptions) {
        return withOptions(requestOptions);
    }

    @Override
    public BaseRequestOptions signature(Key signature) {
        return withSignature(signature);
    }

    /**
     * Forwards to withOnlyRetrieveFromCache; in Glide a true flag makes the load fail rather than
     * fetch when the resource is not already cached.
     */
    @Override
    public BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
        return withOnlyRetrieveFromCache(flag);
    }

    /**
     * The array is passed unchanged to the varargs withTransforms, which hands it to the
     * superclass transforms.
     */
    @Override
    @Deprecated
    public BaseRequestOptions transforms(Transformation[] transformations) {
        return withTransforms(transformations);
    }

    /**
     * Each load overload routes to the loadFrom overload with the same parameter type, so the
     * superclass load for that exact type runs rather than the Object one.
     */
    @Override
    public RequestBuilder load(String string) {
        return loadFrom(string);
    }

    /**
     * Forwards to withListener, which in Glide replaces any listeners already set; addListener
     * further down appends instead.
     */
    @Override
    public RequestBuilder listener(RequestListener listener) {
        return withListener(listener);
    }

    @Override
    public BaseRequestOptions centerCrop() {
        return withCenterCrop();
    }

    @Override
    public BaseRequestOptions centerInside() {
        return withCenterInside();
    }

    @Override
    public BaseRequestOptions circleCrop() {
        return withCircleCrop();
    }

    @Override
    public BaseRequestOptions fitCenter() {
        return withFitCenter();
    }

    /**
     * In Glide the one-argument override uses the same size for both width and height; the
     * two-argument form is further down.
     */
    @Override
    public BaseRequestOptions override(int overrideSize) {
        return withOverride(overrideSize);
    }

    /**
     * Drawable and resource-id placeholders route to separate withPlaceholder overloads, so each
     * reaches the superclass placeholder that matches its argument type.
     */
    @Override
    public BaseRequestOptions placeholder(Drawable drawable) {
        return withPlaceholder(drawable);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return withDownsample(strategy);
    }

    @Override
    public BaseRequestOptions decode(Class resultClass) {
        return withDecode(resultClass);
    }

    /**
     * Same target as applyOptions: both merge the given options into this builder through
     * withOptions.
     */
    @Override
    public RequestBuilder apply(BaseRequestOptions requestOptions) {
        return withOptions(requestOptions);
    }

    @Override
    public BaseRequestOptions dontAnimate() {
        return withoutAnimation();
    }

    @Override
    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return withSizeMultiplier(sizeMultiplier);
    }

    @Override
    public BaseRequestOptions placeholder(int resourceId) {
        return withPlaceholder(resourceId);
    }

    /**
     * Forwards to withCachePolicy, which sets Glide's disk cache strategy for this request.
     */
    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy policy) {
        return withCachePolicy(policy);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return loadFrom(resourceId);
    }

    @Override
    public BaseRequestOptions error(int resourceId) {
        return withError(resourceId);
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean flag) {
        return withAnimationPool(flag);
    }

    /**
     * Both copy helpers return the same clone from copy; they differ only in declared type, base
     * request builder versus base options.
     */
    public RequestBuilder copyRequest() {
        return copy();
    }

    public BaseRequestOptions copyOptions() {
        return copy();
    }

    @Override
    public BaseRequestOptions error(Drawable drawable) {
        return withError(drawable);
    }

    /**
     * Narrows the return type to this class, so calling clone on a typed reference needs no cast.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return copy();
    }

    /**
     * Forwards to withoutTransformation, which in Glide removes the transformations set so far on
     * this builder.
     */
    @Override
    public BaseRequestOptions dontTransform() {
        return withoutTransformation();
    }

    @Override
    public BaseRequestOptions disallowHardwareConfig() {
        return withoutHardwareConfig();
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return withOptionalCenterCrop();
    }

    /**
     * Reaches the generic withOption with raw types, so the compile-time match between option and
     * value type is not checked on this path.
     */
    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return withOption(option, value);
    }

    @Override
    public BaseRequestOptions transform(Transformation transformation) {
        return withTransform(transformation);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return loadFrom(uri);
    }

    @Override
    public RequestBuilder load(File file) {
        return loadFrom(file);
    }

    /**
     * Appends a listener alongside any set before, unlike listener, which replaces them.
     */
    @Override
    public RequestBuilder addListener(RequestListener listener) {
        return withAddedListener(listener);
    }

    @Override
    public BaseRequestOptions override(int overrideWidth, int overrideHeight) {
        return withOverride(overrideWidth, overrideHeight);
    }

    @Override
    public BaseRequestOptions fallback(Drawable drawable) {
        return withFallback(drawable);
    }

    /**
     * Forwards to withSkipMemoryCache; true makes Glide bypass its memory cache for this request.
     */
    @Override
    public BaseRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return withSkipMemoryCache(skipMemoryCache);
    }

    @Override
    @Deprecated
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return withThumbnail(sizeMultiplier);
    }

    @Override
    public RequestBuilder load(Object model) {
        return loadFrom(model);
    }

    /**
     * Package-private, so only code in package o can create these builders; all four arguments go
     * straight to the superclass constructor.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager,
                        Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each typed method from here on calls the superclass version through super, which avoids
     * re-entering the overrides above, and casts the returned options object back to this builder
     * type.
     */
    public ImageRequestBuilder<TranscodeType> withSizeMultiplier(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    public ImageRequestBuilder<TranscodeType> withAnimationPool(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    public ImageRequestBuilder<TranscodeType> withOnlyRetrieveFromCache(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    public ImageRequestBuilder<TranscodeType> withCachePolicy(DiskCacheStrategy policy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(policy);
    }

    public ImageRequestBuilder<TranscodeType> withPriority(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    public ImageRequestBuilder<TranscodeType> withError(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
    }

    public ImageRequestBuilder<TranscodeType> withError(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    public ImageRequestBuilder<TranscodeType> withPlaceholder(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    public ImageRequestBuilder<TranscodeType> withFallback(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    public ImageRequestBuilder<TranscodeType> withPlaceholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    public ImageRequestBuilder<TranscodeType> withSkipMemoryCache(boolean skipMemoryCache) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    public ImageRequestBuilder<TranscodeType> withOverride(int overrideWidth, int overrideHeight) {
        return (ImageRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    public ImageRequestBuilder<TranscodeType> withOverride(int overrideSize) {
        return (ImageRequestBuilder<TranscodeType>) super.override(overrideSize);
    }

    public ImageRequestBuilder<TranscodeType> withSignature(Key signature) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * The type parameter Y ties the value to the option's type at compile time for callers that
     * use this method directly.
     */
    public <Y> ImageRequestBuilder<TranscodeType> withOption(Option<Y> option,
                                                             Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    public ImageRequestBuilder<TranscodeType> withDecode(Class<?> resultClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(resultClass);
    }

    public ImageRequestBuilder<TranscodeType> withFormat(DecodeFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.format(format);
    }

    public ImageRequestBuilder<TranscodeType> withDownsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    public ImageRequestBuilder<TranscodeType> withCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    public ImageRequestBuilder<TranscodeType> withOptionalCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    public ImageRequestBuilder<TranscodeType> withFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

    public ImageRequestBuilder<TranscodeType> withCircleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    public ImageRequestBuilder<TranscodeType> withoutTransformation() {
        return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
    }

    public ImageRequestBuilder<TranscodeType> withoutHardwareConfig() {
        return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Takes a bitmap transformation; the raw transform override above passes any transformation
     * through unchecked.
     */
    public ImageRequestBuilder<TranscodeType> withTransform(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Deprecated
    public ImageRequestBuilder<TranscodeType> withTransforms(Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    public ImageRequestBuilder<TranscodeType> withCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    public ImageRequestBuilder<TranscodeType> withoutAnimation() {
        return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    public ImageRequestBuilder<TranscodeType> withOptions(BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Replaces any listeners already set on the request with this one.
     */
    public ImageRequestBuilder<TranscodeType> withListener(RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.listener(listener);
    }

    public ImageRequestBuilder<TranscodeType> withAddedListener(RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Deprecated
    public ImageRequestBuilder<TranscodeType> withThumbnail(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Object overload; the loadFrom overloads that follow keep their static parameter types so the
     * matching superclass load runs.
     */
    public ImageRequestBuilder<TranscodeType> loadFrom(Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    public ImageRequestBuilder<TranscodeType> loadFrom(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    public ImageRequestBuilder<TranscodeType> loadFrom(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    public ImageRequestBuilder<TranscodeType> loadFrom(File file) {
        return (ImageRequestBuilder<TranscodeType>) super.load(file);
    }

    public ImageRequestBuilder<TranscodeType> loadFrom(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Calls super.clone rather than this class's clone override, because that override calls copy
     * and the two would otherwise recurse.
     */
    public ImageRequestBuilder<TranscodeType> copy() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }
}
