// camera2's CameraCharacteristicsCompat; loadStreamConfigurationMap = getStreamConfigurationMapCompat; CameraX's DynamicRange.
package camera

import androidx.camera.camera2.internal.compat.StreamConfigurationMapCompat
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

fun CameraCharacteristicsCompat.loadStreamConfigurationMap(): StreamConfigurationMapCompat = getStreamConfigurationMapCompat()
