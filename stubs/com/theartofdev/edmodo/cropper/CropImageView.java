// Stand-in for the image cropper library's CropImageView: an image view that loads a picture from a Uri off the
// main thread, rotates it in 90-degree steps and saves it (the whole picture is the crop window); only the members
// this app calls, with the listener method names its screens override.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends AppCompatImageView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private OnSetImageUriCompleteListener imageUriListener;
    private OnCropImageCompleteListener cropListener;
    private OnSetCropOverlayReleasedListener overlayReleasedListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        imageUriListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    public void setOnSetCropOverlayReleasedListener(OnSetCropOverlayReleasedListener listener) {
        overlayReleasedListener = listener;
    }

    /** Decodes the picture on a worker thread, shows it, then tells the listener (with the error, if any). */
    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
                if (decoded == null) error = new IllegalArgumentException("Cannot decode " + uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (result != null) {
                    bitmap = result;
                    setImageBitmap(result);
                }
                if (imageUriListener != null) imageUriListener.values(failure);
            });
        }).start();
    }

    /** Turns the picture clockwise by the given degrees. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        setImageBitmap(bitmap);
    }

    /** Writes the crop window (the whole picture) as JPEG to the Uri on a worker thread, then reports. */
    public void saveCroppedImageAsync(Uri saveUri) {
        final Bitmap source = bitmap;
        new Thread(() -> {
            Exception error = null;
            if (source == null) {
                error = new IllegalStateException("No image loaded");
            } else {
                try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                    source.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    error = e;
                }
            }
            final CropResult result = new CropResult(saveUri, error);
            mainHandler.post(() -> {
                if (cropListener != null) cropListener.InstrumentAction(result);
            });
        }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && overlayReleasedListener != null && bitmap != null) {
            overlayReleasedListener.onCropOverlayReleased(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnSetImageUriCompleteListener {
        /** Called on the main thread when loading ends; error is null on success. */
        void values(Exception error);
    }

    public interface OnCropImageCompleteListener {
        /** Called on the main thread when saving ends. */
        void InstrumentAction(CropResult result);
    }

    public interface OnSetCropOverlayReleasedListener {
        void onCropOverlayReleased(Rect rect);
    }

    /** The outcome of a save: where the crop was written, or the error. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
