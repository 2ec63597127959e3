// Library name: graphics.DashPathEffectHolder(effect) is Compose's PathEffect over a platform one (AndroidPathEffect is
// internal): android.graphics.PathEffect.toComposePathEffect() (account's ComposeLambda kind 21).
package graphics

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect

fun DashPathEffectHolder(effect: android.graphics.PathEffect): PathEffect = effect.toComposePathEffect()
