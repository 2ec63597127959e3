// Library name: CameraX's SurfaceRequest, as the merged surface processor and preview code pass it
// (its frontFacing/size reads are app.dispatch4 extensions: isPrimary, resolution).
package app.ui.util

typealias CameraSurfaceRequest = androidx.camera.core.SurfaceRequest
