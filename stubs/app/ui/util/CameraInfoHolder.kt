/*
 * Gives each ImageProxy a frame property that returns the proxy itself.
 */
package app.ui.util

import androidx.camera.core.ImageProxy

val ImageProxy.frame: ImageProxy
    get() = this
