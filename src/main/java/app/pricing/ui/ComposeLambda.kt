/*
 * Turns a route into one tappable text row: kind 10 maps the route to a localized answer string
 * and hands the route to onSelect on click, and any other kind throws IllegalStateException.
 */
package app.pricing.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppTextStyles
import graphics.Colors

/** Compiled content lambdas. Kind 10: a triple question's row, the question's answer in words, whose click selects the route. */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val route: Any?,
    @JvmField val onSelect: Function1<*, *>?
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            10 -> {
                // The unchecked cast lets the route be passed as it is; a null onSelect leaves the
                // click doing nothing.
                val select = onSelect as Function1<Any?, Any?>?
                val modifier = Modifier.fillMaxWidth().clickable { select?.invoke(route) }.padding(16.dp)
                // clickable comes before padding, so the padded area is part of the tap target.
                material.Texts.text(
                    app.util9.AppUtils.getLocalizedString(when (route) {
                        // TRIPLE_WEIGHT and TRIPLE_ATTRACTIVE each get their own string; any other
                        // route, null included, falls to guide_triple_health.
                        app.compose2.TripleWeightState.TRIPLE_WEIGHT -> life.enerjoy.justfit.R.string.guide_triple_weight
                        app.compose2.TripleAttractiveState.TRIPLE_ATTRACTIVE -> life.enerjoy.justfit.R.string.guide_triple_attractive
                        else -> life.enerjoy.justfit.R.string.guide_triple_health
                    }), modifier, Colors.textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    AppTextStyles.bodyStyle, composer, 0, 0, 65528
                )
            }
            else -> throw IllegalStateException("ComposeLambda kind $kind")
        }
    }
}
