package app.playback

import app.preference.Sampler

// Lottie's AnimatableValue under the merged TrackList's names: createSampler = createAnimation,
// getEntries = getKeyframes, hasSingleCompleteEntry = isStatic.
interface Renderer {
    fun createSampler(): Sampler
    fun getEntries(): MutableList<*>?
    fun hasSingleCompleteEntry(): Boolean
}
