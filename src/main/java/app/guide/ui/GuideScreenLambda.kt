/*
 * Renders one of five guide or settings bodies from a single composable function object. The
 * variant field picks the branch, and each branch casts the four Any? slots to the types it needs.
 * The constructors only reorder their arguments into those slots. Variant 0 needs a
 * BoxWithConstraintsScope as the scope argument and the fallback branch needs a GuideCanvas; the
 * other branches ignore it. The animation branch sends both the animation-end event and the
 * next-button click through GuideTrackingAction.
 */
package app.guide.ui

import actions.BoundAction
import actions.StaticAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation4.LottieViewHolder
import app.json.AppUtils
import app.style.AppTextStyles
import app.user.TrainingEachTimeType
import callbacks.ResultCallback
import callbacks.SuspendCallback
import clicks.ClickActions
import common.rememberLottieViewHolder
import components.GuideButton
import derived.DerivedValue
import drawing.CanvasButtons
import drawing.CanvasHeader
import drawing.CanvasMeasurePolicy
import drawing.GuideCanvas
import drawing.canvasFontFamily
import layout.ModifierHelpers
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment
import lists.ListContent
import app.workout2.MusicType as MusicPlaybackState
import app.workout2.MusicUiState
import picker.SelectionViewModel
import picker.StateActions
import plan.PlanSetting
import kotlin.jvm.internal.FunctionReference
import androidx.compose.ui.semantics.SemanticsActions
import settings.PlanSettingSheet
import settings.PlanSettingViewModel
import widgets.OptionRow
import widgets.overlayClickable

/**
 * The slots are untyped so one class can carry the arguments of every branch; a slot that does not
 * match the cast in its branch throws ClassCastException when invoke runs.
 */
class GuideScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : @Composable (Any?) -> Unit {

    /**
     * Title goes to first, text to second, onSecondaryClick to third and onPrimaryClick to fourth;
     * variant 4 reaches the else branch, which reads them back in that same placement.
     */
    constructor(
        title: String,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        text: String
    ) : this(title, text, onSecondaryClick, onPrimaryClick, 4)

    /**
     * Moves the callback to fourth and shifts the other three values forward, which is the order
     * variants 1 and 3 read: a function in second and a callback in fourth.
     */
    constructor(
        callback: () -> Unit,
        firstValue: Any?,
        reference: FunctionReference,
        thirdValue: Any?,
        variant: Int
    ) : this(firstValue, reference, thirdValue, callback, variant)

    /**
     * Type arguments such as MutableState<Boolean> are erased, so these casts check only the outer
     * type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?) {
        // Each branch is its own composition group, so state remembered in one branch is dropped
        // if the same call site switches to another variant.
        when (variant) {
            // Both tracking actions share the holder, part type and onNext, so the animation end
            // and the next click log the same fields before advancing.
            0 -> {
                val goal = first as String
                val part = second as String
                val partType = third as TrainingEachTimeType
                val onNext = fourth as () -> Unit
                val boxScope = scope as BoxWithConstraintsScope
                with(LocalDensity.current) { 1.toDp() }
                val lottieHolder: LottieViewHolder = rememberLottieViewHolder()
                val element = Modifier.fillMaxWidth()
                val textMap = mapOf(
                    Pair("Goal", goal),
                    Pair("Part 1", part)
                )
                val fontMap = mapOf(
                    Pair("Poppins", mapOf(Pair("SemiBold", 2131296266)))
                )
                // Rebuilt only when the holder, part type or callback changes; kind 0 makes it log
                // the animation-end event.
                val onAnimationEnd = remember(lottieHolder, partType, onNext) {
                    GuideTrackingAction(lottieHolder, partType, onNext, 0)
                }
                AppUtils.playLottieAnimation(
                    modifier = element,
                    lottie = lottieHolder,
                    loadFromAssets = "Jsons/Guide/guide_transition_part/data.json",
                    textMap = textMap,
                    fontMap = fontMap,
                    tracking = onAnimationEnd
                )
                // The bottom inset becomes the button's bottom padding so the button clears it.
                val bottomInset = ModifierHelpers.screenInsets(boxScope).bottom
                // Starts hidden; the state is handed to the SuspendCallback launched below, and
                // the button appears only once its value becomes true.
                val nextButtonVisible = remember { mutableStateOf(false) }
                if (nextButtonVisible.value) {
                    GuideButton(
                        with(boxScope) { Modifier.align(Alignment.BottomCenter) }
                            .padding(start = 20.dp, end = 20.dp, bottom = bottomInset),
                        true,
                        onClick = remember(lottieHolder, partType, onNext) {
                            // Kind 1 logs the next-click event instead, then calls onNext.
                            GuideTrackingAction(lottieHolder, partType, onNext, 1)
                        }
                    )
                }
                // Keyed on Unit, so the effect starts once when this branch enters composition and
                // is not restarted on recomposition.
                LaunchedEffect(Unit, remember(partType) { SuspendCallback(partType, nextButtonVisible, null, 22) })
            }

            1 -> {
                val onBack = fourth as () -> Unit
                val viewModel = first as SelectionViewModel
                val onItemClick = second as (Any?) -> Unit
                val onItemEvent = third as (Any?) -> Unit
                // Remembered per onBack so BackHandler keeps the same action until the callback
                // changes.
                BackHandler(onBack = remember(onBack) { BoundAction(16, onBack) })
                val selectedIndex = viewModel.selectedIndex.collectAsState()
                // Options are fetched again only when the selected index changes, not on every
                // recomposition.
                val options = remember(selectedIndex.value) { SelectionViewModel.options() }
                val selection = viewModel.selection.collectAsState()
                // Recreated for each selected index; between index changes, derivedStateOf updates
                // on its own when any state its calculation reads changes.
                val derived = remember(selectedIndex.value) {
                    derivedStateOf(DerivedValue(18, options, selection))
                }
                Box(Modifier.fillMaxSize().clip(RectangleShape)) {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape),
                        contentPadding = PaddingValues(top = 20.dp, bottom = 22.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        content = remember(derived, selection, options, onItemClick, onItemEvent) {
                            // Remembered on all of its inputs, so the list builder is replaced
                            // only when one of them changes.
                            ListContent(derived, options, onItemClick, onItemEvent, selection, 2)
                        }
                    )
                }
            }

            // Both the back handler and the result callback receive sheetVisible, the caller's
            // state for showing this sheet.
            2 -> {
                val fragment = first as MyPlanSettingFragment
                val viewModel = second as PlanSettingViewModel
                val sheetVisible = third as MutableState<Boolean>
                val settingState = fourth as State<PlanSetting>
                Box(overlayClickable(3, Modifier.fillMaxSize(), remember { StaticAction(23) }, false))
                BackHandler(onBack = remember { StateActions(sheetVisible, 4) })
                val onResult = remember(fragment, viewModel) {
                    ResultCallback(fragment, viewModel, sheetVisible, 14)
                }
                // Reading settingState.value here makes this branch recompose whenever the plan
                // setting changes.
                PlanSettingSheet(onResult, fragment.settingsState, settingState.value)
            }

            // Each option row is told whether musicState's playback equals its choice, so its flag
            // follows the shared state.
            3 -> {
                val onJustFitClick = fourth as () -> Unit
                val onNoMusicClick = first as () -> Unit
                val onClose = second as () -> Unit
                val musicState = third as MutableState<MusicUiState>
                // Clip comes before background so the white fill follows the rounded top corners,
                // and navigationBarsPadding comes after it so the fill still spans the bar area;
                // the clickable without indication consumes taps on the panel.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .height(310.dp)
                        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .background(Color.White, RectangleShape)
                        .navigationBarsPadding()
                        .padding(top = 24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember { ClickActions(5) }
                        )
                ) {
                    // The title is centered and the close icon end-aligned in one 30 dp box; the
                    // icon calls onClose directly.
                    Box(Modifier.fillMaxWidth().height(30.dp)) {
                        Text(
                            stringResource(2131952172),
                            Modifier.align(Alignment.Center),
                            style = AppTextStyles.baseStyle.copy(color = Color.Black, fontSize = 20.sp)
                        )
                        Image(
                            painterResource(2131231418),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 24.dp)
                                .size(26.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onClose
                                )
                        )
                    }
                    Text(
                        stringResource(2131952170),
                        Modifier.padding(start = 24.dp, top = 18.dp),
                        style = AppTextStyles.baseStyle.copy(color = Color(0xFF120C3A), fontSize = 16.sp)
                    )
                    OptionRow(
                        2131231648,
                        stringResource(2131952169),
                        musicState.value.playback == MusicPlaybackState.JustFit,
                        true,
                        onJustFitClick
                    )
                    OptionRow(
                        2131231651,
                        stringResource(2131952171),
                        musicState.value.playback == MusicPlaybackState.NoMusic,
                        false,
                        onNoMusicClick
                    )
                }
            }

            else -> {
                // The slot order here matches the four-argument constructor.
                val title = first as String
                val onPrimaryClick = fourth as () -> Unit
                val onSecondaryClick = third as () -> Unit
                val text = second as String
                val canvas = scope as GuideCanvas
                CanvasHeader(canvas, title, true)
                CanvasButtons(canvas, true, onPrimaryClick, onSecondaryClick)
                // Font size, line height and icon size scale together: with a scale of 1.5 the
                // text is 30 sp on a 42 sp line and the icon is 34.5 by 28.5 dp.
                val scale = canvas.scale
                // Without font padding, lineHeight alone sets the line spacing.
                val textStyle = TextStyle(
                    color = Color(0xFF2F323A),
                    fontSize = (20.0f * scale).sp,
                    fontFamily = canvasFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = (28.0f * scale).sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
                // CanvasMeasurePolicy, remembered per canvas, receives the children as measurables
                // in this order: icon, full text, then the hidden copy only when
                // canvas.hasPlaceholder is true.
                Layout(
                    content = {
                        Image(
                            painterResource(2131231699),
                            contentDescription = null,
                            modifier = Modifier.size((23.0f * scale).dp, (scale * 19.0f).dp),
                            contentScale = ContentScale.Fit
                        )
                        Text(text, style = textStyle)
                        if (canvas.hasPlaceholder) {
                            // Single-line copy of the text, hidden from accessibility services
                            Text(
                                text,
                                ModifierHelpers.withAlpha(Modifier, 0.0f)
                                    .clearAndSetSemantics(remember { SemanticsActions(16) }),
                                overflow = TextOverflow.Clip,
                                maxLines = 1,
                                style = textStyle
                            )
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    measurePolicy = remember(canvas) { CanvasMeasurePolicy(canvas, 0) }
                )
            }
        }
    }
}
