// Library names: Compose animation-core's keyframes builder (KeyframesSpec.KeyframesSpecConfig<Float>) under
// the names app.lambdas.LambdaDispatcher kind 8 uses: maxValue = durationMillis, resolution = delayMillis,
// addEntry(value, fraction) = `value atFraction fraction`, and the entry's `value = easing` = `entry using easing`
// (the entity's easing setter is internal to the library).
package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec

var KeyframesSpec.KeyframesSpecConfig<Float>.maxValue: Int
    get() = durationMillis
    set(value) { durationMillis = value }

var KeyframesSpec.KeyframesSpecConfig<Float>.resolution: Int
    get() = delayMillis
    set(value) { delayMillis = value }

fun KeyframesSpec.KeyframesSpecConfig<Float>.addEntry(value: Float, fraction: Float): KeyframeSlot = KeyframeSlot(this, run { value atFraction fraction })

/** One keyframe of a config: setting value sets the keyframe's easing. */
class KeyframeSlot(private val config: KeyframesSpec.KeyframesSpecConfig<Float>, private val entity: KeyframesSpec.KeyframeEntity<Float>) {
    var value: Easing? = null
        set(easing) {
            field = easing
            if (easing != null) config.run { entity using easing }
        }
}
