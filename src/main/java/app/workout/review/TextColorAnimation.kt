/*
 * Runs one of two effects, chosen by the public constructor that built the object. The fragment
 * constructor sets kind 0 and stores a TextView. The list-state constructor sets kind 1 and stores
 * a LazyListState. run() casts target back on the kind, and the private constructor keeps the two
 * paired.
 */
package app.workout.review

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.animation.PathInterpolator
import android.widget.TextView
import kotlinx.coroutines.delay
import s0.f
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneClockInFragment

class TextColorAnimation private constructor(
    private val kind: Int,
    private val fragment: WorkoutDoneClockInFragment?,
    private val first: Int,
    private val second: Int,
    private val target: Any,
) {
    constructor(
        fragment: WorkoutDoneClockInFragment,
        startColor: Int,
        endColor: Int,
        textView: TextView,
    ) : this(0, fragment, startColor, endColor, textView)

    constructor(state: androidx.compose.foundation.lazy.LazyListState, first: Int, second: Int) : this(1, null, first, second, state)

    suspend fun run(scope: n0.d0_2? = null) {
        when (kind) {
            0 -> {
                // The fragment is non-null here because only the kind-0 constructor sets this
                // kind. With animationDelayMs of 300, the color starts changing at 855 ms.
                delay(555L + fragment!!.animationDelayMs)
                val textView = target as TextView
                ValueAnimator.ofInt(first, second).apply {
                    // Without ArgbEvaluator, ofInt would step through the packed color integer and
                    // pass through unrelated colors.
                    setEvaluator(ArgbEvaluator())
                    duration = 200L
                    interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
                    addUpdateListener { animator ->
                        textView.setTextColor(animator.animatedValue as Int)
                    }
                    start()
                }
            }
            else -> {
                val state = target as androidx.compose.foundation.lazy.LazyListState
                val action = n0.q0_2(1, scope, state)
                // The cast to s0.n_2 throws if state.f holds any other type.
                val density = (state.f.value as s0.n_2).i
                ui.fling.E_2.a(action, first, second, 100, density)
            }
        }
    }
}
