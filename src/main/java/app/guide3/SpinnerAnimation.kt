/*
 * Two start-up effects drive state shared with the caller. The first shows the animation and, one
 * second later, sets the rotation flag. The second shows it and then advances an angle forever.
 */
package app.guide3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
fun SpinnerAnimation(
    animationVisible:MutableState<Boolean>,
    rotation:MutableState<Boolean>,
) {
    // With Unit as its key, the effect runs once on entering composition and is cancelled when the
    // caller leaves.
    LaunchedEffect(Unit) {
        animationVisible.value = true
        delay(1000)
        rotation.value = true
    }
}

@Composable
fun RotationAnimation(
    animationVisible: MutableState<Boolean>,
    rotationAngle: MutableState<Float>,
) {
    LaunchedEffect(Unit) {
        animationVisible.value = true
        delay(16)
        // Turns by 3 degrees every 16 ms and starts over at a full circle
        while (true) {
            rotationAngle.value += 3f
            // The equality test works only from a multiple of 3: starting at 0, the angle reaches
            // exactly 360 after 120 steps, about 1.9 s.
            if (rotationAngle.value == 360f) {
                rotationAngle.value = 0f
            }
            delay(16)
        }
    }
}
