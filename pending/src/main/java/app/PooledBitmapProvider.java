/*
 * Adapts FrameDecoder.BitmapProvider onto two recyclers: bitmaps always go to and from the bitmap
 * recycler, while byte and int arrays use the array recycler when one was given. Without an array
 * recycler, each array request allocates a new array and released arrays are dropped.
 */
package app;

import android.graphics.Bitmap;

public final class PooledBitmapProvider implements FrameDecoder.BitmapProvider {
    private final BitmapRecycler delegate;
    private final ArrayRecycler bounds;

    public PooledBitmapProvider(BitmapRecycler delegate, ArrayRecycler bounds) {
        this.delegate = delegate;
        this.bounds = bounds;
    }

    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return delegate.getBitmap(width, height, config);
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        delegate.putBitmap(bitmap);
    }

    @Override
    public byte[] obtainByteArray(int size) {
        // A null array recycler turns off array reuse, so for example obtainByteArray(4096)
        // returns a new 4096-byte array every time.
        if (bounds == null) {
            return new byte[size];
        }
        return bounds.get(size, byte[].class);
    }

    @Override
    public void releaseByteArray(byte[] bytes) {
        if (bounds == null) {
            return;
        }
        bounds.put(bytes);
    }

    @Override
    public int[] obtainIntArray(int size) {
        if (bounds == null) {
            return new int[size];
        }
        return bounds.get(size, int[].class);
    }

    @Override
    public void releaseIntArray(int[] array) {
        if (bounds == null) {
            return;
        }
        bounds.put(array);
    }
}
