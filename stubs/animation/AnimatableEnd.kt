// Library internal: Animatable's private endAnimation (the end of its stop(): running flag off, velocity cleared), which
// compiled code reaches through the synthetic Animatable.access$endAnimation that javac can't see
// (app.ui.selection.TextFieldSuspendLambda's last kind).
package animation

import androidx.compose.animation.core.Animatable

object AnimatableEnd {
    @JvmStatic
    fun endAnimation(animatable: Animatable<*, *>) {
        Animatable::class.java.getDeclaredMethod("endAnimation").apply { isAccessible = true }.invoke(animatable)
    }
}
