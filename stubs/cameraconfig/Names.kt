// Library name: camera2's Camera2ImplConfig.Builder (the capture-request options a zoom implementation adds to).
package cameraconfig

typealias RequestOptionsBuilder = androidx.camera.camera2.impl.Camera2ImplConfig.Builder
