/*
 * Draws a workout guide's focus-area pickers and a single workout card with Compose
 * ConstraintLayout. The two selectors place one IconSelectableRow per body part on guidelines
 * measured from the top. They hold no state of their own: they read the selection from the
 * caller's set and report each tap through onSelect, so the caller must rebuild the set and
 * recompose before a row changes. WorkoutCard stacks a status strip built from CordLinkData, a
 * remotely loaded workout icon, and a centred title and subtitle. Each of these is positioned by
 * its own fixed margin from the parent top rather than chained to the element above it.
 */
package app.guide3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bumptech.glide.c_2
import app.ui.lambda2.CordLinkData
import app.ui.lambda2.CordLinkPosition
import app.ui.lambda2.CordLinkState
import androidx.compose.ui.graphics.Color
import graphics.textColor
import graphics.withAlpha
import i5.m_2
import coil.request.ImageRequest
import program.Program
import program.Workout
import selectable.IconSelectableRow
import app.ui2.ComposeUtils2
import app.style.AppTextStyles
import text.TextComponent
import app.guide.ui2.GuideUiUtils
import w5.b_2
import app.workout.BodyPart

/**
 * Five rows from the top: Arms, Abs, Butt, Legs, FullBody. A row is selected exactly when its part
 * is in selectedParts, and a tap forwards only that row's part to onSelect. Whether a tap adds,
 * removes or replaces a part is decided by the caller, and enabled is passed unchanged to every
 * row.
 */
@Composable
fun BodyPartSelector(
    selectedParts: Set<BodyPart>,
    enabled: Boolean,
    onSelect: (BodyPart) -> Unit,
    scaledDp: (Int) -> Float,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // Refs are destructured by position, so their names matter only for matching each
        // constrainAs call below.
        val (arms, abs, butt, legs, fullBody) = createRefs()

        // Each row sits on a guideline at a fixed fraction of the layout height.
        val guide1 = createGuidelineFromTop(0.223f)
        // Rows are spaced about 0.13 of the height apart and link only their top edge, so nothing
        // prevents overlap. With a 400dp layout and scaledDp returning its input, guide1 is at
        // 89.2dp and guide2 at 141.6dp, a 52.4dp gap that just fits a 52dp row.
        val guide2 = createGuidelineFromTop(0.354f)
        val guide3 = createGuidelineFromTop(0.483f)
        val guide4 = createGuidelineFromTop(0.614f)
        // The last guideline leaves room for the taller row: at 400dp it sits at 303.2dp, and a
        // 71dp row ends at 374.2dp, inside the layout.
        val guide5 = createGuidelineFromTop(0.758f)

        // With no start or end links, the row is placed at the layout's start edge and takes its
        // width from fillMaxWidth.
        IconSelectableRow(
            modifier = Modifier
                .constrainAs(arms) {
                    top.linkTo(guide1)
                }
                .fillMaxWidth()
                .height(scaledDp(52).dp),
            textTitle = GuideUiUtils.getFocusAreaTitle(BodyPart.Arms),
            isSelected = BodyPart.Arms in selectedParts,
            isEnabled = enabled,
            onClick = { onSelect(BodyPart.Arms) },
            scaledDp = scaledDp,
        )

        IconSelectableRow(
            modifier = Modifier
                .constrainAs(abs) {
                    top.linkTo(guide2)
                }
                .fillMaxWidth()
                .height(scaledDp(52).dp),
            textTitle = GuideUiUtils.getFocusAreaTitle(BodyPart.Abs),
            isSelected = BodyPart.Abs in selectedParts,
            isEnabled = enabled,
            onClick = { onSelect(BodyPart.Abs) },
            scaledDp = scaledDp,
        )

        IconSelectableRow(
            modifier = Modifier
                .constrainAs(butt) {
                    top.linkTo(guide3)
                }
                .fillMaxWidth()
                .height(scaledDp(52).dp),
            textTitle = GuideUiUtils.getFocusAreaTitle(BodyPart.Butt),
            isSelected = BodyPart.Butt in selectedParts,
            isEnabled = enabled,
            onClick = { onSelect(BodyPart.Butt) },
            scaledDp = scaledDp,
        )

        IconSelectableRow(
            modifier = Modifier
                .constrainAs(legs) {
                    top.linkTo(guide4)
                }
                .fillMaxWidth()
                .height(scaledDp(52).dp),
            textTitle = GuideUiUtils.getFocusAreaTitle(BodyPart.Legs),
            isSelected = BodyPart.Legs in selectedParts,
            isEnabled = enabled,
            onClick = { onSelect(BodyPart.Legs) },
            scaledDp = scaledDp,
        )

        // FullBody gets height 71 instead of 52, the only row with a different size.
        IconSelectableRow(
            modifier = Modifier
                .constrainAs(fullBody) {
                    top.linkTo(guide5)
                }
                .fillMaxWidth()
                .height(scaledDp(71).dp),
            textTitle = GuideUiUtils.getFocusAreaTitle(BodyPart.FullBody),
            isSelected = BodyPart.FullBody in selectedParts,
            isEnabled = enabled,
            onClick = { onSelect(BodyPart.FullBody) },
            scaledDp = scaledDp,
        )
    }
}

/**
 * Same guidelines, heights and behaviour as BodyPartSelector, but Chest takes the first slot and
 * Arms, Abs and Legs each move down one. Butt has no row here, so a Butt entry in selectedParts is
 * never shown and cannot be toggled from this layout.
 */
@Composable
fun ChestBodyPartSelector(
    selectedParts: Set<BodyPart>,
    enabled: Boolean,
    onSelect: (BodyPart) -> Unit,
    scaledDp: (Int) -> Float,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // The chest ref is declared third yet is constrained to guide1, because order in the
        // destructuring does not affect placement.
        val (arms, abs, chest, legs, fullBody) = createRefs()

        // Each row sits on a guideline at a fixed fraction of the layout height.
        val guide1 = createGuidelineFromTop(0.223f)
        val guide2 = createGuidelineFromTop(0.354f)
        val guide3 = createGuidelineFromTop(0.483f)
        val guide4 = createGuidelineFromTop(0.614f)
        val guide5 = createGuidelineFromTop(0.758f)

        IconSelectableRow(
            modifier = Modifier
                .constrainAs(chest) {
                    top.linkTo(guide1)
                }
                .fillMaxWidth()
                .height(scaledDp(52).dp),
            textTitle = GuideUiUtils.getFocusAreaTitle(BodyPart.Chest),
            isSelected = BodyPart.Chest in selectedParts,
            isEnabled = enabled,
            onClick = { onSelect(BodyPart.Chest) },
            scaledDp = scaledDp,
        )

        IconSelectableRow(
            modifier = Modifier
                .constrainAs(arms) {
                    top.linkTo(guide2)
                }
                .fillMaxWidth()
                .height(scaledDp(52).dp),
            textTitle = GuideUiUtils.getFocusAreaTitle(BodyPart.Arms),
            isSelected = BodyPart.Arms in selectedParts,
            isEnabled = enabled,
            onClick = { onSelect(BodyPart.Arms) },
            scaledDp = scaledDp,
        )

        IconSelectableRow(
            modifier = Modifier
                .constrainAs(abs) {
                    top.linkTo(guide3)
                }
                .fillMaxWidth()
                .height(scaledDp(52).dp),
            textTitle = GuideUiUtils.getFocusAreaTitle(BodyPart.Abs),
            isSelected = BodyPart.Abs in selectedParts,
            isEnabled = enabled,
            onClick = { onSelect(BodyPart.Abs) },
            scaledDp = scaledDp,
        )

        IconSelectableRow(
            modifier = Modifier
                .constrainAs(legs) {
                    top.linkTo(guide4)
                }
                .fillMaxWidth()
                .height(scaledDp(52).dp),
            textTitle = GuideUiUtils.getFocusAreaTitle(BodyPart.Legs),
            isSelected = BodyPart.Legs in selectedParts,
            isEnabled = enabled,
            onClick = { onSelect(BodyPart.Legs) },
            scaledDp = scaledDp,
        )

        IconSelectableRow(
            modifier = Modifier
                .constrainAs(fullBody) {
                    top.linkTo(guide5)
                }
                .fillMaxWidth()
                .height(scaledDp(71).dp),
            textTitle = GuideUiUtils.getFocusAreaTitle(BodyPart.FullBody),
            isSelected = BodyPart.FullBody in selectedParts,
            isEnabled = enabled,
            onClick = { onSelect(BodyPart.FullBody) },
            scaledDp = scaledDp,
        )
    }
}

/**
 * Draws one workout. The status strip, icon and text are each pinned to the parent top by their
 * own margin, so changing topOffset moves the icon and text but not the strip.
 */
@Composable
fun WorkoutCard(
    workout: Workout,
    cordIcons: Program.Stage.CordIcons,
    finished: Boolean,
    position: CordLinkPosition,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        val (selector, image, title) = createRefs()

        // The card gives statusIcon only two states: Finished when finished is true, otherwise
        // Lock. Both icon URLs from cordIcons are passed in, and position is passed unchanged.
        ComposeUtils2.statusIcon(
            modifier = Modifier.constrainAs(selector) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                // fillToConstraints makes the strip span exactly from parent start to parent end.
                width = Dimension.fillToConstraints
            },
            model = CordLinkData(
                position = position,
                state = if (finished) CordLinkState.Finished else CordLinkState.Lock,
                todoImageUrl = cordIcons.getTodo(),
                finishImageUrl = cordIcons.getFinished()
            )
        )

        val topOffset = 51.dp
        // The icon starts above the 51dp line by c_2.x(4f) dp; the same function sizes the icon
        // below.
        val circleTopOffset = topOffset - c_2.x(4f).dp

        // contentDescription is null, so accessibility services skip this image.
        Image(
            painter = m_2.e(
                ImageRequest.Builder(context = LocalContext.current).apply {
                    // The image is fetched from the workout's icon URL through an ImageRequest
                    // built with the current Compose context, and the result of m_2.e on that
                    // request is used as the painter.
                    data(workout.getWorkoutIconUrl())
                    transition(b_2.a)
                }.build()
            ),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top, margin = circleTopOffset)
                    centerHorizontallyTo(parent)
                }
                .size(c_2.x(88f).dp),
        )

        // Texts start 12dp below the image area.
        val textTopOffset = c_2.x(80f).dp + topOffset + 12.dp

        Column(
            modifier = Modifier
                .constrainAs(title) {
                    // Text top is c_2.x(80f) dp + 51dp + 12dp, measured from the parent top rather
                    // than from the image, so resizing the image does not move the text.
                    top.linkTo(parent.top, margin = textTopOffset)
                    centerHorizontallyTo(parent)
                    height = Dimension.wrapContent
                    // Because centerHorizontallyTo(parent) links both sides, fillToConstraints
                    // gives the column the full card width, and wrapContent height lets it grow to
                    // fit both lines.
                    width = Dimension.fillToConstraints
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is drawn first, in textColor, with size argument 18 passed through c_2.q.
            TextComponent(
                text = workout.getName(),
                color = Color.textColor,
                fontSize = c_2.q(18),
                textStyle = AppTextStyles.titleStyle,
            )
            // The subtitle passes 0.8 with the same textColor to withAlpha, and uses the smaller
            // size argument 13 through c_2.q.
            TextComponent(
                text = workout.getSubtitle(),
                color = Color.withAlpha(0.8f, Color.textColor),
                fontSize = c_2.q(13),
                textStyle = AppTextStyles.subtitleStyle,
            )
        }
    }
}
