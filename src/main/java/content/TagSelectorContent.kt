/*
 * Draws a column of focus-part rows and a confirm button that fades in when it first appears.
 * [invoke] composes everything through callComposable on the given composer. A one-time effect
 * writes 1 into [fade], and the column's alpha reads it back, so the write itself triggers the
 * recomposition that shows the content. Each row only reports taps through [onTagToggle]. The
 * highlighted rows, and whether the button is enabled, both come from the [selectedTags] that the
 * caller passes in on the next composition.
 */
package content

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.ActionButton
import app.guide.ui2.GuideUiUtils
import focus.FocusAreaType

/**
 * The box content of PlanComponentsKt.TagSelector (the plan reset's "ExercisePart" page): every focus part as a
 * row that toggles it (selected rows filled), then the page's button, which goes on through onDismiss once a part
 * is chosen. The content fades in: [fade] goes from 0 to 1 when the page opens ([scale] is TagSelector's
 * StateSetter(fade, 11), the fade times a value).
 */
class TagSelectorContent(
    @JvmField val selectedTags: Set<FocusAreaType>,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val density: Density,
    @JvmField val fade: MutableState<Any?>,
    @JvmField val scale: Function1<Any?, Unit>,
    @JvmField val onTagToggle: (FocusAreaType) -> Unit,
) : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * The box scope and the changed flags are not read: the layout depends only on the
     * constructor's fields.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        composer.callComposable {
            // Keyed on Unit, so the effect runs once per entry into composition. Recompositions
            // caused by toggling a row do not restart the fade.
            LaunchedEffect(Unit) { fade.value = 1f }
            // The value in [fade] must be a Number before the first frame. A value of 0f draws the
            // column fully transparent until the effect above sets it to 1f.
            Column(
                Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 20.dp).alpha((fade.value as Number).toFloat()),
                verticalArrangement = Arrangement.spacedBy(13.dp),
            ) {
                // spacedBy adds 13dp after this spacer as well, so the first row sits 48 + 13 =
                // 61dp below the top.
                Spacer(Modifier.height(48.dp))
                // Rows follow the enum's declaration order, not the order in which parts were
                // chosen.
                for (part in FocusAreaType.entries) {
                    // Selection is re-read from [selectedTags] on every composition. A tap only
                    // changes a row's colours once the caller supplies a new set.
                    val selected = part in selectedTags
                    Text(
                        GuideUiUtils.getFocusAreaTitle(part),
                        Modifier.fillMaxWidth()
                            .background(if (selected) Color(0xFFF0003A) else Color(0xFFE3E3E3), RoundedCornerShape(8.dp))
                            .clickable { onTagToggle(part) }
                            .padding(horizontal = 20.dp, vertical = 20.dp),
                        color = if (selected) Color.White else Color.Black,
                        fontSize = 16.sp,
                    )
                }
                // With the 13dp spacing on both sides, the button sits 13 + 8 + 13 = 34dp below
                // the last row.
                Spacer(Modifier.height(8.dp))
                // The last argument enables the button only for a non-empty set, so [onDismiss]
                // cannot be reached while no part is chosen.
                ActionButton(0, currentComposer, Modifier, onDismiss, selectedTags.isNotEmpty())
            }
        }
    }
}
