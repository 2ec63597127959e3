/*
 * Placement lambda that forwards its PlacementScope, items and resultMap to measurer.e. Both
 * branches of the variant switch make the identical call, so variant has no effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.lambda2

import w1.*
import app.util7.e
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * items and resultMap are held by reference and passed unchanged on each invoke.
 */
public class PageItemsAction(
    @JvmField public val measurer: Measurer,
    @JvmField public val items: List<*>,
    @JvmField public val resultMap: LinkedHashMap<*, *>,
    @JvmField public val variant: Int
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    public override fun invoke(p1: Placeable.PlacementScope) {
        when (variant) {
            0 -> {
                val measurer: Measurer = this.measurer
                measurer.e(p1, this.items, this.resultMap)
            }
            else -> {
                val measurer: Measurer = this.measurer
                measurer.e(p1, this.items, this.resultMap)
            }
        }
    }
}
