package o;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.dream11.DreamApplication;

import io.reactivex.Observable;

/**
 * Platform features (pictures, camera) the services offer the screens.
 */
public interface PlatformService {
    /** The runtime permissions the app's screens need. */
    default Permissions getPermissionService() {
        return new Permissions(DreamApplication.getInstance());
    }

    /** Answers whether a permission is held; it does not show the system prompt. */
    final class Permissions {
        private final Context context;

        public Permissions(Context context) {
            this.context = context;
        }

        /** From Android 10 apps write their own media without the permission. */
        public Observable<PermissionEnum> requestStorageWritePermission() {
            if (Build.VERSION.SDK_INT >= 29) return Observable.just(PermissionEnum.SUCCESS);
            return Observable.just(isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ? PermissionEnum.SUCCESS : PermissionEnum.FAILED);
        }

        private boolean isGranted(String permission) {
            return context != null
                    && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
