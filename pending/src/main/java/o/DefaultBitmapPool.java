package o;

import android.graphics.Bitmap;

// Keeps no bitmaps: released ones are recycled and requested ones are always newly allocated.
public class DefaultBitmapPool implements BitmapStore {
    /**
     * This pool never caches, so every put frees the bitmap's pixels.
     */
    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled at once and must not be used afterwards.
        bitmap.recycle();
    }

    /**
     * Nothing is held, so trimming and clearing have nothing to free.
     */
    @Override
    public void trimMemory(int i) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public Bitmap get(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public Bitmap getDirty(int i, int i2, Bitmap.Config config) {
        // A new bitmap is always clean, so the dirty request gets the same result.
        return get(i, i2, config);
    }
}
