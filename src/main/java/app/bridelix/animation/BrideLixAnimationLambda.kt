/*
 * Depending on variant, either sets up the entrance animator for the done fragment's buttons or
 * forwards one frame of a running float animation. Variant 0 holds the fragment, three views and a
 * slide distance. Variant 1 holds a reference to the animation scope, a duration scale, the
 * animation, its state and a per-frame block. The fields are typed Any and cast back in invoke, so
 * each variant must be built through its own constructor.
 */
package app.bridelix.animation

import android.animation.ValueAnimator
import android.view.animation.PathInterpolator
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.animation.core.AnimationState
import animation.AnimationFrames
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.Animation
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Ref
import life.enerjoy.justfit.lanvafen.bridelix.BrideLixDoneFragment
import androidx.compose.animation.core.AnimationVector1D

/**
 * Sets up the button entrance animator, or runs one frame of a running animation
 */
class BrideLixAnimationLambda : (Any) -> Unit {
    val variant: Int
    val owner: Any
    val amount: Float
    val primary: Any
    val secondary: Any
    val tertiary: Any

    /**
     * Frame-step form: the fields store the scope reference, duration scale, animation, state and
     * block for variant 1.
     */
    constructor(
        scopeRef: Ref.ObjectRef<*>,
        durationScale: Float,
        animation: Animation<Float, AnimationVector1D>,
        state: AnimationState<Float, AnimationVector1D>,
        block: Function1<*, *>
    ) {
        variant = 1
        owner = scopeRef
        amount = durationScale
        primary = animation
        secondary = state
        tertiary = block
    }

    constructor(
        fragment: BrideLixDoneFragment,
        primaryButton: MaterialButton,
        textBelowBtn: TextView,
        bottomButton: ImageButton,
        distance: Float
    ) {
        // Here primary, secondary and tertiary hold the button, the text below it and the bottom
        // button.
        variant = 0
        owner = fragment
        primary = primaryButton
        secondary = textBelowBtn
        tertiary = bottomButton
        amount = distance
    }

    override fun invoke(p1: Any) {
        when (variant) {
            0 -> {
                val fragment = owner as BrideLixDoneFragment
                val primaryButton = primary as MaterialButton
                val textBelowBtn = secondary as TextView
                val bottomButton = tertiary as ImageButton
                val distance = amount
                (p1 as ValueAnimator).apply {
                    duration = 350
                    // Starts 1250 ms after the base delay, just after the text at 1200 ms, and
                    // runs for 350 ms.
                    startDelay = fragment.delayMs + 1250L
                    interpolator = PathInterpolator(0.53f, 0.01f, 0.45f, 0.99f)
                    
                    // Listener variant 0 fades all three views in and slides the first two by
                    // distance.
                    addUpdateListener(FadeInSlideUpAnimatorUpdateListener(primaryButton, textBelowBtn, bottomButton, distance, 0))
                    addListener(ButtonsAnimatorListener(primaryButton, bottomButton, 0))
                }
            }
            else -> {
                val scopeRef = owner as Ref.ObjectRef<*>
                val animation = primary as Animation<Float, AnimationVector1D>
                val state = secondary as AnimationState<Float, AnimationVector1D>
                val block = tertiary as Function1<AnimationScope<Float, AnimationVector1D>, Unit>
                val frameTimeNanos = p1 as Long
                // scopeRef.element must be set before the first frame arrives, because the !!
                // throws otherwise; the frame time and amount are passed on unchanged.
                AnimationFrames.doFrame(scopeRef.element!! as AnimationScope<Float, AnimationVector1D>, frameTimeNanos, amount, animation, state, block)
            }
        }
    }
}
