package app.playback

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation

// Lottie's AnimatableValue under the merged TrackList's names: createSampler = createAnimation,
// getEntries = getKeyframes, hasSingleCompleteEntry = isStatic (PlayerDelegate implements it too).
interface Renderer {
    fun createSampler(): BaseKeyframeAnimation<*, *>?
    fun getEntries(): List<*>?
    fun hasSingleCompleteEntry(): Boolean
}
