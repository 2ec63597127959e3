/*
 * Semantics lambda that passes its receiver and the stored Measurer to b2.t.a. Every variant
 * value, 0 included, makes that same call, so variant never changes the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.lambda2

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer

public class ConstrainAction(
    @JvmField public val measurer: Measurer,
    @JvmField public val variant: Int
) : Lambda<Unit>(1), Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    public override fun invoke(p1: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        when (variant) {
            0 -> {
                b2.t.a(p1, measurer)
            }
            else -> {
                b2.t.a(p1, measurer)
            }
        }
    }
}
