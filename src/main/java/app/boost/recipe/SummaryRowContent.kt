/*
 * Renders one of three recipe summary items, chosen by kind. A kind of 0 shows three macronutrient
 * indicators, 1 shows the cover image fading to white at its bottom, and any other value shows
 * centred calorie and prep-time labels. Numeric text from the Recipe is parsed as integers and
 * falls back to 0 when it is missing or not a number.
 */
package app.boost.recipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.imaging.rememberRemotePainter
import kotlin.math.roundToInt

// Component: Composable lambda for the nutrition, image and prep summary items in the LazyColumn.
class SummaryRowContent(private val state: Recipe, private val kind: Int) :
    @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        if (kind == 0) {
            Row(
                modifier = Modifier.padding(start = 31.dp, top = 17.dp, end = 31.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                val nutrition = state.nutrition
                // A null nutrition block, a null field or text such as "12g" all give 0 grams.
                val carbs = nutrition?.carbs?.toIntOrNull() ?: 0
                val protein = nutrition?.protein?.toIntOrNull() ?: 0
                val fat = nutrition?.fat?.toIntOrNull() ?: 0
                // Carbs and protein count 4 energy units per gram and fat counts 9. For example,
                // 30 g carbs, 20 g protein and 10 g fat give 120 + 80 + 90 = 290.
                val total = (fat * 9 + (protein * 4 + carbs * 4)).toFloat()
                // Each share is rounded on its own. In the example, carbs get round(41.38) = 41
                // and protein gets round(27.59) = 28, which leaves 59.
                val carbsPct = if (total > 0f) (carbs * 4.0f / total * 100f).roundToInt() else 0
                var protPctRaw = if (total > 0f) (protein * 4.0f / total * 100f).roundToInt() else 0
                val remaining = if (total > 0f) 100 - carbsPct else 0
                // The clamp stops protein from going past what carbs left when both shares round
                // up, so the fat share can't go negative. In the example 28 ≤ 59, and fat gets 31.
                if (protPctRaw > remaining) {
                    protPctRaw = remaining
                }
                // Fat takes whatever share is left, so the three shares add up to 100 when there is
                // any energy, and all stay 0 when there is none.
                val fatPct = remaining - protPctRaw
                // Each indicator receives its gram count, its percent share, a solid colour with
                // the same colour at low alpha, and a string resource.
                showProgressIndicator(carbs, carbsPct, Color(0xFF9AD55B), Color(0x1A9AD55B), 2131951772)
                showProgressIndicator(protein, protPctRaw, Color(0xFFFF6F4E), Color(0x1AFF6F4E), 2131952235)
                showProgressIndicator(fat, fatPct, Color(0xFFFF9825), Color(0x1AFF9825), 2131951801)
            }
        } else if (kind == 1) {
            // The box height is its width divided by 1.3489208, and the gradient uses 3.3783784,
            // so the fade covers about 0.40 of the image height.
            Box(modifier = Modifier.fillMaxWidth().aspectRatio(1.3489208f)) {
                // A bundled drawable wins over the remote image.
                val imageRes = state.getRecipeImageId()
                val painter: Painter = if (imageRes != null) {
                    painterResource(imageRes)
                } else {
                    rememberRemotePainter(state.coverImage)
                }
                Image(
                    painter,
                    null,
                    Modifier.padding(bottom = 1.dp).fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Fades the lower part of the image into white.
                Box(
                    Modifier.align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .aspectRatio(3.3783784f)
                        .background(Brush.verticalGradient(listOf(Color(0x00FFFFFF), Color(0xFFFFFFFF))))
                )
            }
        } else {
            Row(
                modifier = Modifier.padding(start = 45.dp, top = 13.dp, end = 45.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                showLabel(2131231755, stringResource(2131953221, state.calories))
                Spacer(Modifier.width(20.dp))
                // Duration is parsed like the nutrients and is 0 when null or not numeric.
                // Calories go into their format string without parsing.
                val prepMin = state.duration?.toIntOrNull() ?: 0
                showLabel(2131231753, stringResource(2131953229, prepMin))
            }
        }
    }
}
