// Stand-in for camera2's DynamicRangesCompat as app.holder.ResourceHolder reads it (its mImpl field is private): built from the camera's characteristics through the served DynamicRangesCompat, whose constraint lookup its impl hands on to.
package rangecompat

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat
import rangeimpl.RangeProfilesImpl

class RangeProfiles private constructor(val impl: Any) {
    companion object {
        fun from(characteristics: CameraCharacteristicsCompat): RangeProfiles =
            RangeProfiles(RangeProfilesImpl(DynamicRangesCompat.fromCameraCharacteristics(characteristics)))
    }
}
