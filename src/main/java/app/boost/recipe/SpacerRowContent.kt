/*
 * Renders a full-width item 25dp tall, inset 20dp on each side, whose only output is the section
 * background that a CornerArcsDrawer paints over its bounds.
 */
package app.boost.recipe

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp

// Component: Composable lambda for a fixed-height row that only paints the section background.
class SpacerRowContent(private val startOffset: Float, private val endOffset: Float, private val color: Long) :
    @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The drawer is remembered with no keys, so it is created on first composition and reused
        // on later ones.
        Spacer(
            Modifier.padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth()
                .height(25.dp)
                .drawWithContent(remember { CornerArcsDrawer(startOffset, endOffset, 1, color) })
        )
    }
}
