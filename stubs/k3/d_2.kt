// Library names: k3.d_2 is a merged class of helpers that compiled Compose code calls under short names
// (outlined remember bodies, group ends and draw-scope restores); each hands on to the real one.
// Its member s (analytics event parameters) is the app's own (see stubs/README.md).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package k3

import android.animation.ValueAnimator
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

object d_2 {
    /**
     * An analytics event's parameters as compiled code builds them, s(key, value, event, "name"): the one
     * key/value pair in a new mutable map (the event itself is logged by the caller with M0.d0_2.h).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun s(key: String, value: Any?, event: String, argumentName: String): MutableMap<String, Any?> = mutableMapOf(key to value)

    /** remember { mutableStateOf(value, policy) }: the new state is stored in the composer's slot. */
    @JvmStatic fun d(value: Any?, policy: SnapshotMutationPolicy<Any?>, composer: Composer): MutableState<Any?> =
        mutableStateOf(value, policy).also { composer.updateRememberedValue(it) }

    /** ColumnScope's Modifier.align(alignment). */
    @JvmStatic fun e(alignment: Alignment.Horizontal, modifier: Modifier): Modifier =
        with(ColumnScopeInstance) { modifier.align(alignment) }

    /** ValueAnimator.ofFloat(values) running for duration ms (the last argument is the merged-class id). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(duration: Long, values: FloatArray, id: Int): ValueAnimator =
        ValueAnimator.ofFloat(*values).setDuration(duration)

    /** remember { ConstraintLayoutScope() }. */
    @JvmStatic fun g(composer: Composer): ConstraintLayoutScope =
        ConstraintLayoutScope().also { composer.updateRememberedValue(it) }

    /** remember { ConstraintSetForInlineDsl(scope) }. */
    @JvmStatic fun h(scope: ConstraintLayoutScope, composer: Composer): ConstraintSetForInlineDsl =
        ConstraintSetForInlineDsl(scope).also { composer.updateRememberedValue(it) }

    /** remember { Measurer(density) }. */
    @JvmStatic fun i(density: Density, composer: Composer): Measurer =
        Measurer(density).also { composer.updateRememberedValue(it) }

    /** A when with no matching branch inside a replace group: the group is closed and the exception returned to throw. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun u(composer: Composer, key: Int, unused: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /** remember { MutableInteractionSource() }. */
    @JvmStatic fun v(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /** The two groups that an inline layout and its first remember open (ConstraintLayout's start). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun x(key: Int, rememberKey: Int, composer: Composer, unused: Boolean) {
        composer.startReplaceGroup(key)
        composer.startReplaceGroup(rememberKey)
        composer.endReplaceGroup()
    }

    /** The end of withTransform: the canvas is restored and the draw context gets its size back. */
    @JvmStatic fun y(drawContext: DrawContext, previousSize: Long) {
        drawContext.canvas.restore()
        drawContext.size = Size(previousSize)
    }
}
