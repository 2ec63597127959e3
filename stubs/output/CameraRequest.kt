// Library name: CameraX's SurfaceOutput (an output surface that a surface processor draws into).
package output

typealias CameraRequest = androidx.camera.core.SurfaceOutput
