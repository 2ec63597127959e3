/*
 * Renders one lazy-list item as a quantity selector: a label, then, pushed to the row's end, a
 * minus button, the current count and a plus button. A CornerArcsDrawer paints the section
 * background behind the row. Taps go to StepChangeLambda objects bound to the view model. The
 * count comes from the State passed in, so the item recomposes when it changes, and each button's
 * dimming follows the new value.
 */
package app.boost.recipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppTextStyles.body as BaseTextStyle
import extensions.noRippleClickable as tappable

// Component: Composable lambda for the quantity selector (decrement, count, increment).
class QuantityRowContent(
    private val progressStart: Float,
    private val color: Long,
    private val progressEnd: Float,
    private val counter: RecipeDetailViewModel,
    private val quantity: State<Int>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The outer padding comes before drawWithContent and the inner padding after it, so the
        // drawer paints the whole padded box while the label and buttons sit 18dp inside its
        // edges. The drawer is remembered with no keys, so it is built once and kept across
        // recompositions of this item.
        val rowModifier = Modifier.padding(start = 20.dp, top = 11.dp, end = 20.dp)
            .fillMaxWidth()
            .drawWithContent(remember { CornerArcsDrawer(progressStart, progressEnd, 0, color) })
            .padding(start = 18.dp, top = 17.dp, end = 18.dp, bottom = 3.dp)
        // Both click lambdas are remembered with counter as the key, so the same StepChangeLambda
        // objects survive recomposition and are rebuilt only when a different view model is
        // passed.
        Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(2131952256),
                Modifier,
                style = BaseTextStyle.copy(color = Color(0xFF120C3A), fontSize = 15.sp, lineHeight = 20.sp)
            )
            // The spacer takes all leftover width, which keeps the three controls at the end of
            // the row whatever the label's length.
            Spacer(Modifier.weight(1f))
            // Decrement button, dimmed at the lower bound.
            Box(
                modifier = Modifier.size(24.dp)
                    .alpha(if (quantity.value <= 1) 0.1f else 1.0f)
                    .background(Color(0xFF120C3A), CircleShape)
                    .tappable(onClick = remember(counter) { StepChangeLambda(counter, 0) }),
                contentAlignment = Alignment.Center
            ) {
                // A single white bar, 10dp wide and 2dp tall, draws the minus sign.
                Box(Modifier.width(10.dp).height(2.dp).background(Color.White, RectangleShape))
            }
            // Reading quantity.value here subscribes the item to the state, and the count shows as
            // a plain integer, so 3 becomes "3".
            Text(
                quantity.value.toString(),
                Modifier.padding(start = 18.dp, end = 16.dp),
                style = BaseTextStyle.copy(color = Color(0xFF120C3A), fontSize = 15.sp, lineHeight = 20.sp)
            )
            // Increment button, dimmed at the upper bound.
            Box(
                modifier = Modifier.size(24.dp)
                    .alpha(if (quantity.value >= 99) 0.1f else 1.0f)
                    .background(Color(0xFF120C3A), CircleShape)
                    .tappable(onClick = remember(counter) { StepChangeLambda(counter, 1) }),
                contentAlignment = Alignment.Center
            ) {
                // This bar and the next one, a horizontal and a vertical bar of 10dp, overlap at
                // the centre to form the plus sign.
                Box(Modifier.width(10.dp).height(2.dp).background(Color.White, RectangleShape))
                Box(Modifier.width(2.dp).height(10.dp).background(Color.White, RectangleShape))
            }
        }
    }
}
