package tapping

import M0.callComposable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * WorkoutComposables.composedClick's composed modifier (kind 5): a tap on the element runs onClick (a tap gesture,
 * without a ripple or click semantics).
 */
class TapModifierLambda(val kind: Int, val onClick: () -> Unit) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = composer.callComposable {
        modifier.pointerInput(onClick) { detectTapGestures(onTap = { onClick() }) }
    }
}
