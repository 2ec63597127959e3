/*
 * Action that inverts the Boolean held in flag and then sets stateRef.d to true. Every variant
 * value runs these same two steps in this order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.lambda2

import M0.*
import app.util7.d
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

public class ToggleAction(
    @JvmField public val flag: MutableState<Any?>,
    @JvmField public val stateRef: ConstraintSetForInlineDsl,
    @JvmField public val variant: Int
) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        when (variant) {
            0 -> {
                val flag: MutableState<Any?> = this.flag
                // flag.value must be a non-null Boolean. Any other value, null included, makes the
                // cast throw before stateRef.d is set.
                flag.value = !(flag.value as Boolean)
                this.stateRef.d = true
            }
            else -> {
                val flag: MutableState<Any?> = this.flag
                flag.value = !(flag.value as Boolean)
                this.stateRef.d = true
            }
        }
    }
}
