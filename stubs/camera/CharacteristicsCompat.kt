// camera.CharacteristicsCompat = camera2's CameraCharacteristicsCompat; loadStreamConfigurationMap = getStreamConfigurationMapCompat.
package camera

import androidx.camera.camera2.internal.compat.StreamConfigurationMapCompat

typealias CharacteristicsCompat = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

fun CharacteristicsCompat.loadStreamConfigurationMap(): StreamConfigurationMapCompat = getStreamConfigurationMapCompat()
