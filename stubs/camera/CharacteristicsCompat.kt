// camera.CharacteristicsCompat = camera2's CameraCharacteristicsCompat; loadStreamConfigurationMap = getStreamConfigurationMapCompat; DynamicRangeSpec = CameraX's DynamicRange.
package camera

import androidx.camera.camera2.internal.compat.StreamConfigurationMapCompat
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

fun CameraCharacteristicsCompat.loadStreamConfigurationMap(): StreamConfigurationMapCompat = getStreamConfigurationMapCompat()
