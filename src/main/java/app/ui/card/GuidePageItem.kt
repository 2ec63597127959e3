package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.helpers.advancedShadow
import app.util11.SharedUtils

/** The guide pager's feature card in named form (GuidePagerItem): SharedUtils.FeatureCard, wHeight its scale. */
@Composable
fun GuidePageItem(modifier: Modifier, drawableRes: Int, title: String, desc: String, wHeight: Float) {
    SharedUtils.FeatureCard(modifier, drawableRes, desc, title, wHeight, currentComposer, 0)
}

/** The card's shadow in SharedUtils.advancedShadow's argument order (alpha, offset x, corners, blur), in dp. */
fun Modifier.cardShadow(alpha: Float, offsetX: Dp, cornersRadius: Dp, shadowBlurRadius: Dp): Modifier =
    advancedShadow(alpha = alpha, cornerRadius = cornersRadius.value, blurRadius = shadowBlurRadius.value, offsetX = offsetX.value)
