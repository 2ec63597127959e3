package dispatch

import android.view.Surface

/** A surface that PlayerDelegate kind 8 releases. */
class Wrapper(@JvmField val surface: Surface) {
    companion object {
        /** A released surface is no longer valid. */
        @JvmStatic
        fun requireInitialized(surface: Surface) {
            check(surface.isValid) { "surface not initialized" }
        }
    }
}
