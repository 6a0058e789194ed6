/*
 * Lets a bitmap transformation run on drawable resources. The drawable is first converted to a
 * bitmap resource backed by Glide's bitmap pool, then passed to the wrapped transformation. A new
 * result is wrapped back into a lazily built drawable resource. Equality, hashing and the disk
 * cache key all delegate to the wrapped transformation, so the failure flag never affects cache
 * identity.
 */
package shared;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public class DrawableBitmapTransformation implements ImageTransformation<Drawable> {
    /**
     * The wrapped transformation; it alone decides equals, hashCode and the disk cache key of this
     * adapter.
     */
    private final ImageTransformation<Bitmap> bitmapTransformation;
    /**
     * When true, a drawable that cannot be converted raises IllegalArgumentException; when false,
     * it is returned untouched.
     */
    private final boolean throwOnFailure;

    public DrawableBitmapTransformation(final ImageTransformation<Bitmap> bitmapTransformation, final boolean throwOnFailure) {
        this.bitmapTransformation = bitmapTransformation;
        this.throwOnFailure = throwOnFailure;
    }

    /**
     * n and n2 are passed unchanged to both the converter and the wrapped transformation as the
     * requested size.
     */
    @Override
    public ImageResource<Drawable> transform(final Context context, final ImageResource<Drawable> resource, final int n, final int n2) {
        final BitmapReusePool bitmapPool = Glide.get(context).getBitmapPool();
        final Drawable drawable = resource.get();
        final ImageResource<Bitmap> converted = DrawableBitmapConverter.convert(bitmapPool, drawable, n, n2);
        if (converted != null) {
            final ImageResource<Bitmap> transformed = this.bitmapTransformation.transform(context, converted, n, n2);
            // An unequal result means the wrapped transformation produced a new bitmap resource,
            // which is then exposed as a drawable.
            if (!transformed.equals((Object)converted)) {
                return (ImageResource<Drawable>)toDrawableResource(context, transformed);
            }
            // Nothing was transformed: release the intermediate bitmap and keep the original drawable
            transformed.recycle();
            return resource;
        }
        else {
            // Reached when the converter returns null for this drawable.
            if (this.throwOnFailure) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
    }

    /**
     * The cast through the raw type lets the lazy resource be returned under the Drawable resource
     * type.
     */
    private static ImageResource<Drawable> toDrawableResource(final Context context, final ImageResource<Bitmap> resource) {
        return (ImageResource<Drawable>)(ImageResource)LazyDrawableResource.obtain(context.getResources(), resource);
    }

    @Override
    public boolean equals(final Object o) {
        // throwOnFailure is not compared, so two adapters that differ only in that flag are equal,
        // matching hashCode.
        if (o instanceof DrawableBitmapTransformation) {
            final DrawableBitmapTransformation other = (DrawableBitmapTransformation)o;
            return this.bitmapTransformation.equals((Object)other.bitmapTransformation);
        }
        return false;
    }

    /**
     * Unchecked cast that returns this same instance under the BitmapDrawable type.
     */
    public ImageTransformation<BitmapDrawable> asBitmapDrawable() {
        return (ImageTransformation<BitmapDrawable>)(ImageTransformation)this;
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }
}
