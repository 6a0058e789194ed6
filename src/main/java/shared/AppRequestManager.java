/*
 * Glide request manager whose builders are the app's AppRequestBuilder type and whose stored
 * options are always AppRequestOptions. The load and new request methods are aliases that return
 * raw builders from the typed overloads. as(Class) creates every AppRequestBuilder with this
 * manager's Glide instance and context. The casts in the as and load overrides rely on the base
 * class building its builders through that overridden as(Class).
 */
package shared;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(final Glide glide, final Lifecycle lifecycle, final RequestManagerTreeNode requestManagerTreeNode, final Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * The argument's static type picks the load overload, so each alias reaches the matching typed
     * method.
     */
    public RequestBuilder loadFile(File file) {
        return load(file);
    }

    public RequestBuilder loadString(String s) {
        return load(s);
    }

    public RequestBuilder loadUri(Uri uri) {
        return load(uri);
    }

    public RequestBuilder loadResource(Integer integer) {
        return load(integer);
    }

    /**
     * Because the parameter is Object, this always goes to load(Object), even when a String or Uri
     * is passed.
     */
    public RequestBuilder loadModel(Object o1) {
        return load(o1);
    }

    public RequestBuilder newDrawableRequest() {
        return asDrawable();
    }

    /**
     * Delegates to asFileOf, which wraps the base asFile.
     */
    public RequestBuilder newFileRequest() {
        return asFileOf();
    }

    public RequestBuilder newGifRequest() {
        return asGif();
    }

    public RequestBuilder newBitmapRequest() {
        return asBitmap();
    }

    /**
     * Takes a raw Class, so the returned builder's resource type is unchecked.
     */
    public RequestBuilder newRequest(Class c) {
        return as(c);
    }

    /**
     * Builds the builder with this manager and its Glide instance and context.
     */
    public <ResourceType> AppRequestBuilder<ResourceType> as(final Class<ResourceType> clazz) {
        return new AppRequestBuilder<ResourceType>(super.glide, this, clazz, super.context);
    }

    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder) super.asGif();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    public AppRequestBuilder<Drawable> load(final String s) {
        return (AppRequestBuilder) super.load(s);
    }

    public AppRequestBuilder<Drawable> load(final Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    public AppRequestBuilder<Drawable> load(final File file) {
        return (AppRequestBuilder) super.load(file);
    }

    public AppRequestBuilder<Drawable> load(final Integer n) {
        return (AppRequestBuilder) super.load(n);
    }

    public AppRequestBuilder<Drawable> load(final Object o) {
        return (AppRequestBuilder) super.load(o);
    }

    public AppRequestBuilder<File> asFileOf() {
        return (AppRequestBuilder) super.asFile();
    }

    // Options of another type are first wrapped into the app's own options type
    @Override
    protected void setRequestOptions(final RequestOptions options) {
        // App options are stored as they are; any other options are copied onto a fresh
        // AppRequestOptions by apply.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        }
        else {
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }
}
