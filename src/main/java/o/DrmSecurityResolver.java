/*
 * Finds which DRM scheme the device supports and its security level by creating a MediaDrm for
 * Widevine, then PlayReady, and reading its securityLevel property. Widevine is used when both
 * work. A scheme that fails gives null, so the next one is tried. If neither works, the result is
 * NONE at LEVEL_1.
 */
package o;

import android.media.MediaDrm;

import androidx.media3.common.C;

import com.alneren.video.drm.DRMSecurityLevel;
import com.alneren.video.drm.DRMType;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class DrmSecurityResolver {
    public static DrmInfo resolve() {
        DrmInfo resolveWidevine = resolveWidevine();
        if (resolveWidevine != null) {
            return resolveWidevine;
        }
        DrmInfo resolvePlayReady = resolvePlayReady();
        if (resolvePlayReady != null) {
            return resolvePlayReady;
        }
        // The fallback still reports LEVEL_1, so the level alone does not show that DRM is
        // available.
        return new DrmInfo(DRMType.NONE, DRMSecurityLevel.LEVEL_1);
    }

    private static DrmInfo resolvePlayReady() {
        DrmInfo drmInfo;
        MediaDrm mediaDrm = null;
        try {
            UUID uuid = C.PLAYREADY_UUID;
            mediaDrm = new MediaDrm(uuid);
            String propertyString = mediaDrm.getPropertyString("securityLevel");
            Intrinsics.checkNotNullExpressionValue(propertyString, "mediaDrm.getPropertyString(\"securityLevel\")");
            DRMType dRMType = DRMType.PLAYREADY;
            // The raw property string is mapped to an enum. A null result fails the check below,
            // is caught, and makes this method return null.
            DRMSecurityLevel fromValue = DRMSecurityLevel.fromValue(propertyString);
            Intrinsics.checkNotNullExpressionValue(fromValue, "fromValue(securityLevel)");
            drmInfo = new DrmInfo(dRMType, fromValue);
        } catch (Exception e) {
            e.printStackTrace();
            drmInfo = null;
        } finally {
            // Release runs on success and failure alike; the null check covers a constructor that
            // threw before assignment.
            if (mediaDrm != null) {
                mediaDrm.release();
            }
        }
        return drmInfo;
    }

    /**
     * Same steps as resolvePlayReady, using the Widevine UUID and type.
     */
    private static DrmInfo resolveWidevine() {
        DrmInfo drmInfo;
        MediaDrm mediaDrm = null;
        try {
            UUID uuid = C.WIDEVINE_UUID;
            mediaDrm = new MediaDrm(uuid);
            String propertyString = mediaDrm.getPropertyString("securityLevel");
            Intrinsics.checkNotNullExpressionValue(propertyString, "mediaDrm.getPropertyString(\"securityLevel\")");
            DRMType dRMType = DRMType.WIDEVINE;
            DRMSecurityLevel fromValue = DRMSecurityLevel.fromValue(propertyString);
            Intrinsics.checkNotNullExpressionValue(fromValue, "fromValue(securityLevel)");
            drmInfo = new DrmInfo(dRMType, fromValue);
        } catch (Exception e) {
            e.printStackTrace();
            drmInfo = null;
        } finally {
            if (mediaDrm != null) {
                mediaDrm.release();
            }
        }
        return drmInfo;
    }
}
