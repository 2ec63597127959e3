// Library name: drm.DrmDefaults.DEFAULT is Media3's DrmSessionManager.DRM_UNSUPPORTED.
package drm

import androidx.media3.exoplayer.drm.DrmSessionManager

object DrmDefaults {
    @JvmField
    val DEFAULT: DrmSessionManager = DrmSessionManager.DRM_UNSUPPORTED
}
