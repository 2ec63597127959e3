/*
 * Renders one of two guide question slides inside a BoxWithConstraints scope, picked by the mode
 * that each public constructor fixes: mode 0 shows the training level slide and mode 1 the item
 * selection slide. Each constructor fills only the fields its mode reads and passes null for the
 * rest, so the private content functions unwrap those fields with !! and must run only in their
 * matching mode. drawContent gets the card padding from the scope once and hands top, bottom and
 * scale to the chosen content function. Both contents lay a column over the whole box and then
 * align a ToggleButton to the bottom center, so the button draws over the lower part of the
 * column.
 */
package app.guide3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.justfit.R
import app.guide2.GradientGauge
import app.guide2.GuideQuestionLambda
import app.guide2.Slider
import app.guide2.ToggleButton
import app.ui.helpers.AssetLottie as JsonAnimation
import resources.getLocalizedString
import app.layout.computeCardPadding
import profile.Gender
import profile.TrainingLevel
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui2.stringResource
import java.util.Locale

/**
 * Content of a guide question slide.
 * [mode] 0 shows the fitness level question, any other mode the item selection question.
 */
class GuideQuestionContent private constructor(
    private val mode: Int,
    private val items: Collection<String>,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val progress: MutableState<Float>,
    private val density: Density?,
    private val gender: Gender?,
    private val onItemToggle: ((String) -> Unit)?,
    private val firstState: Animatable<Float, AnimationVector1D>?,
    private val secondState: Animatable<Float, AnimationVector1D>?,
    private val uiState: State<TrainingLevel>?
) {
    /**
     * Item selection form: sets mode 1 and leaves the two animatables and uiState null.
     * ContentMode1 relies on items being the Set given here when it casts items back to Set.
     */
    constructor(
        items: Set<String>,
        enabled: Boolean,
        onClick: () -> Unit,
        density: Density,
        progress: MutableState<Float>,
        gender: Gender,
        onItemToggle: (String) -> Unit
    ) : this(1, items, enabled, onClick, progress, density, gender, onItemToggle, null, null, null)

    /**
     * Training level form: sets mode 0 and leaves density, gender and onItemToggle null. The size
     * of items sets the slider's maxIndex in ContentMode0.
     */
    constructor(
        enabled: Boolean,
        onClick: () -> Unit,
        progress: MutableState<Float>,
        items: List<String>,
        firstState: Animatable<Float, AnimationVector1D>,
        secondState: Animatable<Float, AnimationVector1D>,
        uiState: State<TrainingLevel>
    ) : this(0, items, enabled, onClick, progress, null, null, null, firstState, secondState, uiState)

    /**
     * Entry point for content structure construction.
     */
    @Composable
    fun drawContent(scope: BoxWithConstraintsScope) {
        // The scale from computeCardPadding multiplies most font sizes, minimum heights and
        // spacings below, so the content grows or shrinks with the card.
        val padding = computeCardPadding(scope)
        val paddingTop = padding.top
        val paddingBottom = padding.bottom

        // Any mode other than 0 falls through to ContentMode1. Both content functions are
        // extensions on the scope so they can align the button against the outer box.
        if (mode == 0) {
            scope.ContentMode0(paddingTop, paddingBottom, padding.scale)
        } else {
            scope.ContentMode1(paddingTop, paddingBottom, padding.scale)
        }
    }

    /** Fitness level content with animation, gauge and slider */
    @Composable
    private fun BoxWithConstraintsScope.ContentMode0(paddingTop: Float, paddingBottom: Float, paddingScale: Float) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.guide_question_title_1),
                modifier = Modifier
                    .padding(start = 30.dp, top = paddingTop.dp, end = 30.dp)
                    .fillMaxWidth()
                    .heightIn(min = (80 * paddingScale).dp),
                color = ColorPalette.titleColor,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(
                    fontSize = (26 * paddingScale).sp,
                    lineHeight = (30 * paddingScale).sp
                )
            )

            // weight(1f) gives this box whatever height the title, texts, slider, label row and
            // spacer leave, so it is the part that gives way on short cards.
            Box(
                modifier = Modifier
                    .padding(bottom = (36 * paddingScale).dp)
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The animation and the gauge share the same 211dp size in a centered box, so they
                // draw stacked. A remembered lambda is passed instead of a value, so the callee
                // can read firstState's current value whenever it calls it, and the lambda stays
                // the same until firstState changes.
                JsonAnimation(
                    Modifier.size(211.dp),
                    "Jsons/Guide/Question/guide_question_fitnessLevel.json",
                    "Jsons/Guide/Question/GuideQuestion/",
                    null,
                    remember(firstState) { { firstState!!.value } }
                )
                // secondState's value is read during composition here, so the gauge recomposes
                // while that animatable runs.
                GradientGauge(Modifier.size(211.dp), secondState!!.value)
            }

            // Beginner and Intermediate get their own label, and any other level falls to the
            // advanced text. Locale.ROOT keeps the upper-casing independent of the device locale.
            Text(
                text = when (uiState!!.value) {
                    TrainingLevel.Beginner ->
                        getLocalizedString(R.string.guide_question_beginner).uppercase(Locale.ROOT)
                    TrainingLevel.Intermediate ->
                        getLocalizedString(R.string.guide_question_intermediate).uppercase(Locale.ROOT)
                    else ->
                        getLocalizedString(R.string.guide_question_advanced).uppercase(Locale.ROOT)
                },
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 2.dp),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(fontSize = (18 * paddingScale).sp)
            )

            // Uses the same three-way choice as the label above, giving a note that matches the
            // shown level.
            Text(
                text = when (uiState.value) {
                    TrainingLevel.Beginner -> getLocalizedString(R.string.guide_question_beginner_note)
                    TrainingLevel.Intermediate -> getLocalizedString(R.string.guide_question_intermediate_note)
                    else -> getLocalizedString(R.string.guide_question_advanced_note)
                },
                modifier = Modifier.padding(start = 60.dp, end = 60.dp, bottom = 4.dp),
                color = Color(0xFF808082),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body.copy(
                    fontSize = (14 * paddingScale).sp,
                    lineHeight = (20 * paddingScale).sp
                )
            )

            // Slider changes go straight into the shared progress state, and the remembered
            // callback stays the same object across recompositions. For maxIndex, four items give
            // 2, and fewer than two items give 0 instead of a negative index.
            Slider(
                modifier = Modifier.padding(
                    start = 42.dp,
                    top = 4.dp,
                    end = 42.dp,
                    bottom = (10 * paddingScale).dp
                ),
                progress = progress.value,
                onProgressChange = remember { { value: Float -> progress.value = value } },
                enabled = enabled,
                // one step fewer than the gaps between the items
                maxIndex = (items.size - 2).coerceAtLeast(0)
            )
            // Marks only the two ends of the slider, with SpaceBetween pushing the beginner and
            // advanced labels to opposite sides.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 27.dp, end = 34.dp, bottom = (25 * paddingScale).dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.guide_question_beginner),
                    color = Color.Black,
                    style = AppTextStyles.body.copy(fontSize = 12.sp)
                )
                Text(
                    text = stringResource(R.string.guide_question_advanced),
                    color = Color.Black,
                    style = AppTextStyles.body.copy(fontSize = 12.sp)
                )
            }

            // Reserves 60dp plus the bottom padding so the last row stays above the ToggleButton,
            // which sits paddingBottom above the bottom edge.
            Spacer(modifier = Modifier.height((60 + paddingBottom).dp))
        }

        // In this mode the second argument is always true, while clicks still follow enabled.
        ToggleButton(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 20.dp, end = 20.dp, bottom = paddingBottom.dp),
            true,
            clickEnabled = enabled,
            onClick = onClick
        )
    }

    /** Item selection content with a faded bottom area behind the button */
    @Composable
    private fun BoxWithConstraintsScope.ContentMode1(paddingTop: Float, paddingBottom: Float, paddingScale: Float) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.guide_question_title_2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = paddingTop.dp, end = 32.dp),
                color = ColorPalette.titleColor,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(
                    fontSize = (26 * paddingScale).sp,
                    lineHeight = (30 * paddingScale).sp
                )
            )

            // The nested BoxWithConstraints gives GuideQuestionLambda the space left under the
            // title. The cast to Set holds because only the mode 1 constructor leads here, and it
            // takes a Set.
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                GuideQuestionLambda(
                    density!!,
                    progress,
                    gender!!,
                    paddingBottom,
                    items as Set<String>,
                    enabled,
                    onItemToggle!!
                )
            }
        }

        // This box comes after the column, so it draws on top of it. Its gradient runs from
        // transparent white in its top quarter to solid white below, across 100dp plus the bottom
        // padding, so the list fades out behind the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((100 + paddingBottom).dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.White.copy(alpha = 0f), Color.White, Color.White, Color.White)
                    )
                )
        )

        // Here the second argument depends on items: an empty set passes false and any other set
        // passes true, while clickEnabled still follows enabled.
        ToggleButton(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 20.dp, end = 20.dp, bottom = paddingBottom.dp),
            items.isNotEmpty(),
            clickEnabled = enabled,
            onClick = onClick
        )
    }
}
