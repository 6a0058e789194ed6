package shared;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Request manager whose loads and builders are typed as AppRequestBuilder. The base-typed
 * overrides forward to the typed overloads below.
 */
public class AppRequestManager extends BaseRequestManager {
    public AppRequestManager(final Glide glide, final RequestLifecycle lifecycle, final RequestManagerNode requestManagerTreeNode, final Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * These call the typed overloads, which delegate to the superclass method with the super
     * keyword, so the two never recurse into each other.
     */
    @Override
    public BaseRequestBuilder loadFile(File file) {
        return load(file);
    }

    @Override
    public BaseRequestBuilder loadString(String s) {
        return load(s);
    }

    @Override
    public BaseRequestBuilder loadUri(Uri uri) {
        return load(uri);
    }

    @Override
    public BaseRequestBuilder loadResource(Integer integer) {
        return load(integer);
    }

    @Override
    public BaseRequestBuilder loadModel(Object o1) {
        return load(o1);
    }

    @Override
    public BaseRequestBuilder newDrawableRequest() {
        return asDrawable();
    }

    @Override
    public BaseRequestBuilder newFileRequest() {
        return asFileOf();
    }

    @Override
    public BaseRequestBuilder newGifRequest() {
        return asGif();
    }

    @Override
    public BaseRequestBuilder newBitmapRequest() {
        return asBitmap();
    }

    @Override
    public BaseRequestBuilder newRequest(Class c) {
        return as(c);
    }

    /**
     * Builds the request directly, so this path always yields an AppRequestBuilder.
     */
    public <ResourceType> AppRequestBuilder<ResourceType> as(final Class<ResourceType> clazz) {
        return new AppRequestBuilder<ResourceType>(super.glide, this, clazz, super.context);
    }

    /**
     * The casts here and below require the superclass to return AppRequestBuilder instances. Any
     * other builder makes them throw ClassCastException.
     */
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder) super.newBitmapRequest();
    }

    public AppRequestBuilder<AnimatedGifDrawable> asGif() {
        return (AppRequestBuilder) super.newGifRequest();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder) super.newDrawableRequest();
    }

    public AppRequestBuilder<Drawable> load(final String s) {
        return (AppRequestBuilder) super.loadString(s);
    }

    public AppRequestBuilder<Drawable> load(final Uri uri) {
        return (AppRequestBuilder) super.loadUri(uri);
    }

    public AppRequestBuilder<Drawable> load(final File file) {
        return (AppRequestBuilder) super.loadFile(file);
    }

    public AppRequestBuilder<Drawable> load(final Integer n) {
        return (AppRequestBuilder) super.loadResource(n);
    }

    public AppRequestBuilder<Drawable> load(final Object o) {
        return (AppRequestBuilder) super.loadModel(o);
    }

    public AppRequestBuilder<File> asFileOf() {
        return (AppRequestBuilder) super.newFileRequest();
    }

    // Options of another type are first wrapped into the app's own options type
    @Override
    protected void setRequestOptions(final BaseRequestOptions options) {
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        }
        else {
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }
}
