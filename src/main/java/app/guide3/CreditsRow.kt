/*
 * Draws a centred label over a packed row of the title, " by " and two stacked text columns. The
 * caller owns the three MutableState values and changes them over time; because their .value is
 * read here, each change recomposes this row with the new offset and alphas. In each column the
 * outgoing text sits above the incoming one, so sliding the column up while fading one text out
 * and the other in swaps what is shown. The first column uses the shared states only while its two
 * texts differ, but the second column always uses them.
 */
package app.guide3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.style.AppTextStyles
import app.style.ColorPalette

/**
 * Label above a packed horizontal chain of the title, " by " and two columns whose
 * texts cross-fade and slide vertically.
 */
@Composable
fun CreditsRow(
    title: String,
    firstFrom: String,
    firstTo: String,
    offsetY: MutableState<Float>,
    fromAlpha: MutableState<Float>,
    toAlpha: MutableState<Float>,
    secondFrom: String,
    secondTo: String
) {
    ConstraintLayout {
        // The label is not part of the chain, so it is placed on its own above the row.
        val (labelRef, titleRef, byRef, firstRef, secondRef) = createRefs()
        // Chain order is title, " by ", first column, second column; Packed keeps them touching as
        // one group instead of spreading them across the width.
        createHorizontalChain(titleRef, byRef, firstRef, secondRef, chainStyle = ChainStyle.Packed)

        // Linked only to the parent, the label is centred over the full layout width whatever the
        // row's width.
        Text(
            text = stringResource(2131951932),
            modifier = Modifier.constrainAs(labelRef) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
            color = Color(0xFFA2A2A2),
            textAlign = TextAlign.Center,
            style = AppTextStyles.default.copy(fontSize = 19.sp)
        )
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                // Only the title is tied to the label; the other row items copy the title's top,
                // so the whole row moves down with the label.
                top.linkTo(labelRef.bottom)
                end.linkTo(byRef.start)
            },
            color = ColorPalette.primary,
            style = AppTextStyles.heading.copy(fontSize = 32.sp, lineHeight = 30.sp)
        )
        Text(
            text = " by ",
            modifier = Modifier.constrainAs(byRef) {
                start.linkTo(titleRef.end)
                end.linkTo(firstRef.start)
                // All row texts share font size 32 and line height 30, so matching tops also lines
                // the text up.
                top.linkTo(titleRef.top)
            },
            color = ColorPalette.secondary,
            style = AppTextStyles.default.copy(fontSize = 32.sp, lineHeight = 30.sp)
        )

        // While both texts are equal the column stays still and shows only the first one
        Column(
            modifier = Modifier
                .constrainAs(firstRef) {
                    start.linkTo(byRef.end)
                    end.linkTo(secondRef.start)
                    top.linkTo(byRef.top)
                }
                .wrapContentSize()
                .offset(y = (if (firstFrom != firstTo) offsetY.value else 0f).dp)
        ) {
            Text(
                text = firstFrom,
                modifier = Modifier.alpha(if (firstFrom != firstTo) fromAlpha.value else 1f),
                color = ColorPalette.primary,
                style = AppTextStyles.heading.copy(fontSize = 32.sp, lineHeight = 30.sp)
            )
            Text(
                text = firstTo,
                modifier = Modifier.alpha(if (firstFrom != firstTo) toAlpha.value else 0f),
                color = ColorPalette.primary,
                style = AppTextStyles.heading.copy(fontSize = 32.sp, lineHeight = 30.sp)
            )
        }

        // There is no equality check here, so this column moves and fades even when secondFrom
        // equals secondTo.
        Column(
            modifier = Modifier
                .constrainAs(secondRef) {
                    // As the chain's last item it needs no end link.
                    start.linkTo(firstRef.end)
                    top.linkTo(byRef.top)
                }
                .wrapContentSize()
                .offset(y = offsetY.value.dp)
        ) {
            Text(
                text = secondFrom,
                modifier = Modifier.alpha(fromAlpha.value),
                color = ColorPalette.primary,
                style = AppTextStyles.heading.copy(fontSize = 32.sp, lineHeight = 30.sp)
            )
            Text(
                text = secondTo,
                modifier = Modifier.alpha(toAlpha.value),
                color = ColorPalette.primary,
                style = AppTextStyles.heading.copy(fontSize = 32.sp, lineHeight = 30.sp)
            )
        }
    }
}
