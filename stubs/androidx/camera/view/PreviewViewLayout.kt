// Stands in for CameraX PreviewView's internals that LayoutChangeHandler (kind 0, its layout listener) reads under R8's
// names: m0 (the view's log tag) and a() (the preview's update after a size change: the real view is laid out again),
// over a real PreviewView, whose public getViewPort() it hands on. LayoutChangeHandler imports it as PreviewView.
package androidx.camera.view

import androidx.camera.core.ViewPort

class PreviewViewLayout(@JvmField val view: PreviewView) {
    fun a() = view.requestLayout()

    fun getViewPort(): ViewPort? = view.viewPort

    companion object {
        @JvmField
        val m0 = "PreviewView"
    }
}
