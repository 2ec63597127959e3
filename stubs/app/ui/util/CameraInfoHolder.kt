package app.ui.util

import androidx.camera.core.ImageProxy

// CameraX's SettableImageProxy (a frame with its own size and info) under another name; its
// renamed member `frame` is the frame itself (the proxy forwards planes and close to it).
typealias CameraInfoHolder = androidx.camera.core.SettableImageProxy

val ImageProxy.frame: ImageProxy
    get() = this
