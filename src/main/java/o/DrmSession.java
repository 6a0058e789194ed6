package o;

import android.media.MediaDrm;

import androidx.media3.common.C;

import com.alneren.video.drm.DRMSecurityLevel;

import java.util.UUID;

/**
 * What the device offers for Widevine playback: the DRM system id and the security level the
 * device's DRM reports (LEVEL_3 when it cannot be opened).
 */
public final class DrmSession {
    private final UUID systemId;
    private final DRMSecurityLevel securityLevel;

    public DrmSession(UUID systemId, DRMSecurityLevel securityLevel) {
        this.systemId = systemId;
        this.securityLevel = securityLevel;
    }

    /** Asks the device's Widevine DRM for its security level. */
    public static DrmSession widevine() {
        DRMSecurityLevel level = DRMSecurityLevel.LEVEL_3;
        MediaDrm mediaDrm = null;
        try {
            mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            level = DRMSecurityLevel.fromValue(mediaDrm.getPropertyString("securityLevel"));
        } catch (Exception | LinkageError e) {
            level = DRMSecurityLevel.LEVEL_3;
        } finally {
            if (mediaDrm != null) {
                try {
                    mediaDrm.release();
                } catch (Exception ignored) {
                }
            }
        }
        return new DrmSession(C.WIDEVINE_UUID, level);
    }

    public UUID getSystemId() {
        return systemId;
    }

    public DRMSecurityLevel getSecurityLevel() {
        return securityLevel;
    }
}
