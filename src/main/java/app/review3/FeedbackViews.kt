/*
 * Renders a modal feedback prompt in Compose and builds a TrustpilotPromptDialog that carries the
 * prompt's arguments. FeedbackScreen reads the prompt chain and the selected answer from a
 * TrustpilotGateUiState. For the Gate chain it shows RatingPrompt, which has two answer buttons;
 * for any other chain it shows FeedbackPanel, which has selectable options and a submit button.
 * User actions leave through the onAnswerSelected, onSubmit and onClose callbacks, and a local
 * lock flag switches off the clickable children once a final action is taken. Every size and
 * offset is a fixed number passed through x() or q(), so each card places its children at absolute
 * positions.
 */
package app.review3

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import M0.callComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.coroutine.state.PromptChain
import app.coroutine.state.TrustpilotResolvedConfig
import app.style.AppTextStyles
import app.style.ColorPalette
import app.util8.LabeledStyled
import com.bumptech.glide.d
import com.bumptech.glide.q
import com.bumptech.glide.x

/**
 * Card for chains other than Gate: a title, two selectable options and a submit button. Layout
 * numbers: the card is 335 wide and the title sits at 24 with width 287, leaving 24 on each side.
 * The option row is 95 + 35 + 95 = 225 wide at offset 55, which also leaves 55 on the right.
 */
@Composable
private fun FeedbackPanel(
    choice: TrustpilotAnswer?,
    canInteract: Boolean,
    onAnswerSelected: (TrustpilotAnswer) -> Unit,
    onSubmit: (TrustpilotAnswer) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    val question = stringResource(2131953185)
    val subtitle = stringResource(2131953181)
    // Children are placed at fixed offsets inside the card.
    Box(
        modifier = modifier
            .size((335f).x(), (355f).x())
            .background(Color.White, RoundedCornerShape(20f.x())),
    ) {
        LabeledStyled(
            text = question,
            subtitle = { subtitle },
            modifier = Modifier
                .offset(24f.x(), 48f.x())
                .size(287f.x(), 28f.x()),
            maxLines = 1,
            style = AppTextStyles.body.copy(
                color = Color.Black,
                fontSize = 20.q(),
                textAlign = TextAlign.Center,
                lineHeight = 24.q(),
            ),
        )
        Row(
            modifier = Modifier
                .offset(55f.x(), 112f.x()),
        ) {

            FeedbackOption(
                target = TrustpilotAnswer.LoveIt,
                selected = choice == TrustpilotAnswer.LoveIt,
                canInteract = canInteract,
                label = stringResource(2131953182),
                iconResId = 2131231258,
                onAnswerSelected = onAnswerSelected,
            )
            Spacer(
                modifier = Modifier
                    .width(35f.x()),
            )
            FeedbackOption(
                target = TrustpilotAnswer.NotReally,
                selected = choice == TrustpilotAnswer.NotReally,
                canInteract = canInteract,
                label = stringResource(2131953183),
                iconResId = 2131231256,
                onAnswerSelected = onAnswerSelected,
            )
        }
        // Submit needs both an answer and an unlocked screen. With a null choice, the button gets
        // a 10% black fill, 20% black text and no click handling.
        val submitEnabled = choice != null && canInteract
        // Offset 271 plus height 60 ends at 331 in the 355-high card, which leaves a 24 bottom
        // margin to match the side margins.
        Box(
            modifier = Modifier
                .offset(24f.x(), 271f.x())
                .size(287f.x(), 60f.x())
                .background(
                    if (submitEnabled) ColorPalette.accent else Color.Black.copy(alpha = 0.1f),
                    RoundedCornerShape(8f.x()),
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = submitEnabled,
                    onClick = {
                        choice?.let { onSubmit(it) }
                    },
                ),
        ) {

            Text(
                text = stringResource(2131953184),
                modifier = Modifier
                    .align(Alignment.Center),
                style = AppTextStyles.body.copy(
                    color = if (submitEnabled) Color.White else Color.Black.copy(alpha = 0.2f),
                    fontSize = 16.q(),
                    lineHeight = 20.q(),
                ),
            )
        }

        // The close button positions itself with its own offset from the card's top-left corner.
        IconButton(
            iconTint = Color.Black.copy(alpha = 0.6025812f),
            canInteract = canInteract,
            onClose = onClose,
        )
    }
}

/**
 * One selectable answer: a 95 circle, an 8 spacer and a single line of text at line height 20 add
 * up to the 123 column height. Clicking anywhere in the column reports target, not a toggle, so
 * tapping the already selected option reports it again.
 */
@Composable
private fun FeedbackOption(
    target: TrustpilotAnswer,
    selected: Boolean,
    canInteract: Boolean,
    label: String,
    iconResId: Int,
    onAnswerSelected: (TrustpilotAnswer) -> Unit,
) {
    // Only a selected LoveIt gets the accent colour. A selected NotReally gets a 60% black fill,
    // and an unselected option of either kind gets a faint black fill.
    val circleColor = if (selected && target == TrustpilotAnswer.LoveIt) {
        ColorPalette.accent
    } else if (selected) {
        Color.Black.copy(alpha = 0.6f)
    } else {
        Color.Black.copy(alpha = 0.10360863f)
    }
    val iconTint = if (selected) Color.White else Color.Black.copy(alpha = 0.5f)
    val textColor = if (selected) Color.Black else Color.Black.copy(alpha = 0.5f)
    val widthDp = 95f.x()
    val heightDp = 123f.x()
    Column(
        modifier = Modifier
            .size(widthDp, heightDp)
            .semantics { this.selected = selected }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = canInteract,
                onClick = { onAnswerSelected(target) },
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Box(
            modifier = Modifier
                .size(95f.x())
                .background(circleColor, CircleShape),
        ) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = iconTint,
            )
        }
        Spacer(
            modifier = Modifier
                .height(8f.x()),
        )
        Text(
            text = label,
            maxLines = 1,
            style = AppTextStyles.body.copy(
                color = textColor,
                fontSize = 16.q(),
                lineHeight = 20.q(),
            ),
        )
    }

}

/**
 * Card for the Gate chain: a stretched background image with a title and one button per answer.
 * Unlike FeedbackPanel, choosing an answer here is itself the final action, so FeedbackScreen
 * locks the screen as soon as either button is pressed.
 */
@Composable
private fun RatingPrompt(
    canInteract: Boolean,
    onAnswerSelected: (TrustpilotAnswer) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    // Children are placed at fixed offsets on top of the background image.
    Box(
        modifier = modifier.size(
            width = 335f.x(),
            height = 356f.x(),
        ),
    ) {

        Image(
            painter = painterResource(2131230884),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(20f.x())),
            contentScale = ContentScale.FillBounds,
        )
        Text(
            text = stringResource(2131953185),
            modifier = Modifier
                .offset(51f.x(), 216f.x())
                .size(
                    width = 228f.x(),
                    height = 28f.x(),
                ),
            maxLines = 1,
            style = AppTextStyles.body.copy(
                color = Color.Black,
                fontSize = 20.q(),
                textAlign = TextAlign.Center,
                lineHeight = 24.q(),
            ),
        )
        // The two 137-wide buttons sit at 24 and 174, leaving a 13 gap between them and a 24
        // margin on both outer edges of the 335 card.
        ActionButton(
            target = TrustpilotAnswer.NotReally,
            canInteract = canInteract,
            label = stringResource(2131953183),
            contentColor = ColorPalette.negative,
            iconResId = 2131231257,
            onClick = onAnswerSelected,
            modifier = Modifier.offset(24f.x(), 272f.x()),
        )
        ActionButton(
            target = TrustpilotAnswer.LoveIt,
            canInteract = canInteract,
            label = stringResource(2131953182),
            contentColor = ColorPalette.positive,
            iconResId = 2131231259,
            onClick = onAnswerSelected,
            modifier = Modifier.offset(174f.x(), 272f.x()),
        )
        IconButton(
            iconTint = Color.White.copy(alpha = 0.6025812f),
            canInteract = canInteract,
            onClose = onClose,
        )
    }
}

/**
 * Outlined answer button that calls onClick with its own target. contentColor is used for both the
 * label and the colour passed to the border-style modifier call, so the outline and the text
 * always match.
 */
@Composable
private fun ActionButton(
    target: TrustpilotAnswer,
    canInteract: Boolean,
    label: String,
    contentColor: Color,
    @DrawableRes iconResId: Int,
    onClick: (TrustpilotAnswer) -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .size((137f).x(), (60f).x())
            .d((1f).x(), contentColor, RoundedCornerShape((8f).x()))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = canInteract,
            ) { onClick(target) },
    ) {

        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size((22f).x()),
            )
            Spacer(modifier = Modifier.width((5f).x()))
            Text(
                text = label,
                maxLines = 1,
                style = AppTextStyles.body.copy(
                    color = contentColor,
                    fontSize = 16.q(),
                    lineHeight = 20.q(),
                ),
            )
        }
    }

}

/** IconButton in compiled form, as its restart (app.review3.ComposeTimeoutLambda) calls it: the tint's packed colour first. */
fun IconButton(iconTint: Long, canInteract: Boolean, onClose: () -> Unit, composer: Composer, changed: Int) =
    composer.callComposable { IconButton(Color(iconTint.toULong()), canInteract, onClose) }

/**
 * Close button shared by both cards, drawn with a caller-supplied tint so it stays visible on the
 * white card and on the image. Offset 284.5 plus size 40 ends at 324.5 in a 335 card, leaving 10.5
 * on the right to match the 10.5 top offset. The 22 icon is centred inside the larger 40 touch
 * area.
 */
@Composable
private fun IconButton(
    iconTint: Color,
    canInteract: Boolean,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .offset((284.5f).x(), (10.5f).x())
            .size((40f).x())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = canInteract,
                onClick = onClose,
            ),
    ) {
        Icon(
            painter = painterResource(2131230945),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size((22f).x()),
            tint = iconTint,
        )
    }
}

/**
 * Full-screen scrim that hosts whichever card matches state.chain and wraps the callbacks so that
 * final actions lock the screen.
 */
@Composable
fun FeedbackScreen(
    state: TrustpilotGateUiState,
    onAnswerSelected: (TrustpilotAnswer) -> Unit,
    onSubmit: (TrustpilotAnswer) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Registers an enabled handler that does nothing, so the system back action is consumed and
    // cannot dismiss the prompt.
    BackHandler(enabled = true) {}
    val chain = state.chain
    val answer = state.selectedAnswer
    // Set once a final action was taken; disables all further interaction.
    var isLocked by remember(chain) { mutableStateOf(false) }
    var selectedAnswer by remember(chain, answer) { mutableStateOf(answer) }
    val setLocked: (Boolean) -> Unit = { isLocked = it }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f)),
    ) {

        when (chain) {
            PromptChain.Gate -> {
                // In the Gate chain, both an answer and a close lock the screen before the
                // callback runs. This blocks a second tap from firing another callback before the
                // state updates.
                RatingPrompt(
                    canInteract = !isLocked,
                    onAnswerSelected = {
                        setLocked(true)
                        onAnswerSelected(it)
                    },
                    onClose = {
                        setLocked(true)
                        onClose()
                    },
                    modifier = Modifier.align(Alignment.Center),
                )
            }

            else -> {
                // Picking an answer here does not lock, so the user can switch between options.
                // Only submit or close locks the panel. The highlighted option follows
                // state.selectedAnswer, not the local selection.
                FeedbackPanel(
                    choice = state.selectedAnswer,
                    canInteract = !isLocked,
                    onAnswerSelected = {
                        selectedAnswer = it
                        onAnswerSelected(it)
                    },
                    onSubmit = {
                        setLocked(true)
                        onSubmit(it)
                    },
                    onClose = {
                        setLocked(true)
                        onClose()
                    },
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(y = (8.5f).x()),
                )
            }
        }
    }
}

/**
 * Packs the launch parameters into the dialog's arguments. The chain and entry mode are stored as
 * their id strings under fixed keys, so whatever reads them back must use the same keys and map
 * each id back to its value.
 */
internal fun newInstance(config: TrustpilotResolvedConfig, continueWorkout: Boolean): TrustpilotPromptDialog {
    return TrustpilotPromptDialog().apply {
        arguments = Bundle().apply {
            putBoolean("trustpilot.continueWorkout", continueWorkout)
            putString("trustpilot.chain", config.chain.id)
            putString("trustpilot.entryMode", config.entryMode.id)
        }
    }
}
