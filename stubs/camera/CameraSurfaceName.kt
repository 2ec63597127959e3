// Library name: camera-core's DeferrableSurface under the name app.callbacks.ResourceLoadCallback casts the session's
// surfaces to (the closed surface it reports).
package camera

typealias CameraSurface = androidx.camera.core.impl.DeferrableSurface
