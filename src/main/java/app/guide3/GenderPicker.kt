/*
 * Draws two gender chips side by side in a box anchored to the bottom centre of the caller's
 * BoxWithConstraintsScope. The box width is worked out in dp from the scope's pixel constraints,
 * so a box with a 1.56 width-to-height ratio fits the space. Each chip passes its own Gender to
 * onSelect, and the caller sends the chosen value back through gender.
 */
package app.guide3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.util6.AppUtils as GenderUiUtils
import app.form2.ComposeUtils
import profile.Gender

class GenderPicker : ContentSlot {
    val onSelect: (Gender?) -> Unit
    val gender: Gender?
    val active: Boolean
    val targetScale: Float

    constructor(targetScale: Float, active: Boolean, gender: Gender?, onSelect: (Gender?) -> Unit) {
        this.targetScale = targetScale
        this.active = active
        this.gender = gender
        this.onSelect = onSelect
    }

    @Composable
    override fun invoke(constraints: BoxWithConstraintsScope) {
        // Pixels per dp at the current density, so dividing a pixel constraint by it gives dp; at
        // density 2.75, a maxWidth of 990 px becomes 360 dp.
        val pxUnit = with(LocalDensity.current) { 1.dp.toPx() }
        val widthBound = constraints.constraints.maxWidth / pxUnit
        // The width the box would need to fill the full height at a 1.56 ratio: a 200 dp tall
        // space gives 312 dp, so a 360 by 200 dp space yields a 312 by 200 dp box.
        val heightBound = constraints.constraints.maxHeight / pxUnit * 1.56f

        // Widest box with a 1.56 aspect ratio that fits both bounds.
        val boxWidth = if (widthBound > heightBound) heightBound else widthBound
        Box(
            modifier = with(constraints) { Modifier.align(Alignment.BottomCenter) }
                .width(boxWidth.dp)
                .aspectRatio(1.56f)
        ) {
            // Both chips have weight 1f, so at targetScale 1 in a 312 dp box each gets (312 - 40 -
            // 15) / 2 = 128.5 dp.
            Row(
                modifier = Modifier
                    .padding(horizontal = (20 * targetScale).dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy((15 * targetScale).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // remember keyed on onSelect keeps the same click lambda across recompositions
                // until the callback changes; active enables or disables both chips together.
                ComposeUtils.ActionChip(
                    modifier = Modifier.weight(1f),
                    enabled = active,
                    iconResId = GenderUiUtils.getIconRes(Gender.Male),
                    label = GenderUiUtils.getLabelText(Gender.Male),
                    selected = gender != null && GenderUiUtils.isActive(gender),
                    onClick = remember(onSelect) { { onSelect(Gender.Male) } }
                )
                ComposeUtils.ActionChip(
                    modifier = Modifier.weight(1f),
                    enabled = active,
                    iconResId = GenderUiUtils.getIconRes(Gender.Female),
                    label = GenderUiUtils.getLabelText(Gender.Female),
                    selected = (gender == Gender.Female),
                    onClick = remember(onSelect) { { onSelect(Gender.Female) } }
                )
            }
        }
    }
}
