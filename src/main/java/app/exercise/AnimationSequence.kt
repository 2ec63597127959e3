/*
 * Each case waits a fixed time, then does one of these: sets true, false or null; adds to a
 * number; animates from 0 to 1; or polls while the state reports playing. run suspends, so it must
 * be called from a coroutine, and it returns only after its case's delays finish.
 */
package app.exercise

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import app.lambdas.LambdaDispatcher
import app.workout2.MusicPlayer
import app.workout2.MusicUiState
import kotlinx.coroutines.delay

/**
 * Runs one of several delayed updates of [progress], chosen by [caseIndex].
 */
class AnimationSequence(private val caseIndex: Int, private val progress: MutableState<Any?>) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                delay(200L)
                // LambdaDispatcher(8) fills the keyframe config before the spec is built, and each
                // animated frame goes to a FillDrawerKt made from progress and 0.
                animate(
                    0.0f, 1.0f,
                    animationSpec = KeyframesSpec(
                        KeyframesSpec.KeyframesSpecConfig<Float>().also { LambdaDispatcher(8)(it) }
                    ),
                    block = FillDrawerKt(progress, 0)
                )
            }

            1 -> {
                delay(500L)
                progress.value = true
            }

            2 -> {
                delay(1500L)
                progress.value = true
            }

            3 -> {
                delay(200L)
                // Each step casts the current value to Number, so progress must already hold a
                // number; starting from 0 it reaches 3.0 after 400 ms.
                progress.value = ((progress.value as Number).toFloat() + 1.0f)
                delay(100L)
                progress.value = ((progress.value as Number).toFloat() + 1.0f)
                delay(100L)
                progress.value = ((progress.value as Number).toFloat() + 1.0f)
            }

            4 -> {
                delay(160L)
                progress.value = null
            }

            5 -> {
                // Calls MusicPlayer.publishState every 500 ms for as long as the held MusicUiState
                // reports isPlaying, so the loop ends only when that state changes.
                while ((progress.value as MusicUiState).isPlaying) {
                    delay(500L)
                    MusicPlayer.publishState()
                }
            }

            6 -> {
                delay(50L)
                progress.value = true
            }

            7 -> {
                delay(1500L)
                progress.value = true
            }

            else -> {
                // Any caseIndex outside 0 to 7 writes false here after 500 ms.
                delay(500L)
                progress.value = false
            }
        }
    }
}
