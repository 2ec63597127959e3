package app.ui.util

import androidx.camera.core.SettableImageProxy

/** What the heart-rate check's frame analyzer does with each camera frame (TrackList reads its colour). */
interface ProgressModifierLambda {
    fun processFrame(image: SettableImageProxy)
}
