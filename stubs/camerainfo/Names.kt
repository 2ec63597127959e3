// Library name: camera2's CameraCharacteristicsCompat (get(key) reads a camera characteristic).
package camerainfo

typealias SdkCameraCharacteristics = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
