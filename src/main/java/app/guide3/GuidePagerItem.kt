/*
 * Renders one guide pager page as a white rounded card with a shadow. The card's scale shrinks as
 * the page moves away from the pager's current position. Image, title and description are chosen
 * by `page % 4`, so the four feature cards repeat in a cycle. `spacing` is passed through
 * unchanged as `wHeight`.
 */
package app.guide3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.card.GuidePageItem
import app.ui.card.cardShadow
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import life.enerjoy.justfit.R
import kotlin.math.absoluteValue

class GuidePagerItem(private val spacing: Float) : PagerPageContent {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        GuidePageItem(
            modifier = Modifier.graphicsLayer {
                // Shrinks the card while it scrolls away from the centre.
                val pageOffset = scope.calculateCurrentOffsetForPage(page).absoluteValue
                // `pageOffset` is clamped to 0..1 so the scale stays between 0.9 and 1: offset 0
                // gives 1.0, 0.5 gives 0.95, and 1 or more gives 0.9.
                val scale = 1f - 0.1f * pageOffset.coerceIn(0f, 1f)
                scaleX = scale
                scaleY = scale
            }.cardShadow(0.05f, 8.dp, 10.dp, 2.dp)
                .background(color = Color.White, shape = RoundedCornerShape(20.dp))
                .fillMaxWidth(),
            drawableRes = when (page % 4) {
                // Pages cycle every four, so page 5 gives 5 % 4 = 1 and shows the HIIT card. A
                // negative page would give a negative remainder, fall to `else` and get drawable
                // 0.
                0 -> R.drawable.indoor_card
                1 -> R.drawable.hiit_card
                2 -> R.drawable.core_card
                3 -> R.drawable.stretch_card
                else -> 0
            },
            title = when (page % 4) {
                // The titles use the same `page % 4` index as the drawables, so each image always
                // gets its matching title.
                0 -> stringResource(R.string.guide_indoor_feature)
                1 -> stringResource(R.string.guide_hiit_feature)
                2 -> stringResource(R.string.guide_core_feature)
                3 -> stringResource(R.string.guide_stretch_feature)
                else -> ""
            },
            desc = when (page % 4) {
                // The descriptions follow the same four-way cycle, and an out-of-range remainder
                // yields an empty string.
                0 -> stringResource(R.string.guide_common_feature_0)
                1 -> stringResource(R.string.guide_common_feature_1)
                2 -> stringResource(R.string.guide_common_feature_2)
                3 -> stringResource(R.string.guide_common_feature_3)
                else -> ""
            },
            wHeight = spacing
        )
    }
}
