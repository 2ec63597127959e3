package app.playback

import app.preference.Sampler

// Lottie's AnimatableValue under the merged TrackList's names: createSampler = createAnimation,
// getEntries = getKeyframes, hasSingleCompleteEntry = isStatic (PlayerDelegate implements it too).
interface Renderer {
    fun createSampler(): Sampler?
    fun getEntries(): List<*>?
    fun hasSingleCompleteEntry(): Boolean
}
