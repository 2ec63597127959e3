package app.ui.util

/** What the heart-rate check's frame analyzer does with each camera frame (TrackList reads its colour). */
interface ProgressModifierLambda {
    fun processFrame(image: CameraInfoHolder)
}
