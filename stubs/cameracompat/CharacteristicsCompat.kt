// Library name: camera2's CameraCharacteristicsCompat.
package cameracompat

typealias CharacteristicsCompat = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
