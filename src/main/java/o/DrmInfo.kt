package o

import com.alneren.video.drm.DRMSecurityLevel
import com.alneren.video.drm.DRMType

/** The DRM scheme the device supports and its security level, as the DRM resolver found them. */
data class DrmInfo(val systemId: DRMType, val securityLevel: DRMSecurityLevel)
