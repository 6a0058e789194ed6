package o;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.dream11.DreamApplication;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;

/**
 * Platform features (pictures, camera) the services offer the screens.
 */
public interface PlatformService {
    /** The runtime permissions the app's screens need. */
    default Permissions getPermissionService() {
        return new Permissions(DreamApplication.getInstance());
    }

    /** The app context the platform calls below run against. */
    default Context getPlatformContext() {
        return DreamApplication.getInstance();
    }

    /** The screen the user is on, as the activity tracker last saw it; empty when none. */
    default String getScreenName() {
        android.app.Activity activity = DreamApplication.getInstance() == null ? null : DreamApplication.getInstance().getActivity();
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    default Observable<PermissionEnum> askForStorageWritePermission() {
        return getPermissionService().requestStorageWritePermission();
    }

    default void copyToClipboard(String text) {
        common.AppUtils.copyToClipboard(getPlatformContext(), "text", text);
    }

    default boolean isAppInstalled(String packageName) {
        try {
            getPlatformContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    default void shareOnWhatsApp(String text) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage("com.whatsapp")
                .putExtra(android.content.Intent.EXTRA_TEXT, text)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        getPlatformContext().startActivity(intent);
    }

    default void shareText(String title, String text) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_SUBJECT, title)
                .putExtra(android.content.Intent.EXTRA_TEXT, text);
        getPlatformContext().startActivity(android.content.Intent.createChooser(send, title)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Downsamples the picture (a file path, or a content/file URI as the gallery gives) toward maxWidth x maxHeight,
     * fits it within them and writes it as JPEG at the given quality (0..100) into the app's cache folder.
     */
    default Observable<File> compressImage(String filePath, int maxWidth, int maxHeight, int quality) {
        return Observable.fromCallable(() -> {
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decodeImage(filePath, bounds);
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inSampleSize = sample;
            android.graphics.Bitmap bitmap = decodeImage(filePath, options);
            if (bitmap == null) {
                throw new java.io.IOException("Cannot read image " + filePath);
            }
            // Sampling halves the size only while both sides stay above the bounds; the rest is
            // scaled so the image fits within maxWidth x maxHeight, keeping its proportions.
            if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
                bitmap = android.graphics.Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            File out = new File(getPlatformContext().getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), stream);
            }
            return out;
        });
    }

    /** Decodes a picture from a file path or, for a path with a scheme, through the content resolver. */
    default android.graphics.Bitmap decodeImage(String path, android.graphics.BitmapFactory.Options options) throws java.io.IOException {
        if (!path.contains("://")) return android.graphics.BitmapFactory.decodeFile(path, options);
        try (java.io.InputStream in = getPlatformContext().getContentResolver().openInputStream(android.net.Uri.parse(path))) {
            return android.graphics.BitmapFactory.decodeStream(in, null, options);
        }
    }

    default boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    default void showToastAtCenter(String message) {
        android.widget.Toast toast = android.widget.Toast.makeText(getPlatformContext(), message, android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Answers whether a permission is held; it does not show the system prompt. */
    final class Permissions {
        private final Context context;

        public Permissions(Context context) {
            this.context = context;
        }

        /** From Android 10 apps write their own media without the permission. */
        public Observable<PermissionEnum> requestStorageWritePermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return Observable.just(PermissionEnum.SUCCESS);
            return Observable.just(isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ? PermissionEnum.SUCCESS : PermissionEnum.FAILED);
        }

        /** Whether the app may use the camera. */
        public Observable<PermissionEnum> requestCameraPermission() {
            return Observable.just(isGranted(Manifest.permission.CAMERA) ? PermissionEnum.SUCCESS : PermissionEnum.FAILED);
        }

        private boolean isGranted(String permission) {
            return context != null
                    && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
