// Library name: CameraX's ImageProxy (a camera frame) under the name app.holder.ResourceHolder uses.
package app.ui.util

typealias CameraFrame = androidx.camera.core.ImageProxy
