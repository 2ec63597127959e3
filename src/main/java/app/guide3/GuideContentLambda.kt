/*
 * Renders one of three question cards inside a BoxWithConstraints, picking the layout from a fixed
 * kind code that each secondary constructor sets. The fields are loosely typed (value and handler
 * as Any?, choice as Enum<*>?), and invoke casts them back in each branch. Every branch asks
 * AppUtils.computeCardPadding for top and bottom padding and a text scale, then lays out a title
 * and body in a full-size Column. Each branch then draws a ToggleButton wired to onClick, pinned
 * to the bottom centre of the outer box on top of that Column.
 */
package app.guide3

import M0.*
import life.enerjoy.justfit.R
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.list.DayOptionsContent
import app.lottie.GuideLottie
import profile.AnswerOption
import profile.DayType
import profile.Gender
import app.model.Level
import app.options.HeightOptionsContent
import app.ui.util.UiHelpers
import app.style.AppTextStyles
import app.style.ColorPalette
import app.guide3.ContentSlot
import app.util.AppUtils
import app.widget.GuideSlider
import app.widget.ToggleButton

// BoxWithConstraints content of the guide question cards; [kind] selects the layout:
//   0 - single choice list with a given title
//   1 - body type animation with a level slider
//   2 - height choice list
class GuideContentLambda private constructor(
    val kind: Int,
    val choice: Enum<*>?,
    val flag: Boolean,
    val onClick: () -> Unit,
    val value: Any?,
    val items: List<*>,
    val handler: Any?,
) : ContentSlot {

    /**
     * Kind 0: value is the title text, and handler is the per-item click callback passed on to
     * DayOptionsContent.
     */
    constructor(choice: DayType?, flag: Boolean, onClick: () -> Unit, value: String, items: List<*>, handler: (Any?) -> Unit) : this(0, choice, flag, onClick, value, items, handler)

    /**
     * Kind 2: value is the Gender forwarded to HeightOptionsContent, and choice is the selected
     * AnswerOption or null.
     */
    constructor(choice: AnswerOption?, flag: Boolean, onClick: () -> Unit, items: List<*>, handler: (Any?) -> Unit, value: Gender) : this(2, choice, flag, onClick, value, items, handler)

    /**
     * Kind 1: value is the slider position state, which the slider writes and the animation reads,
     * and handler is a State passed on to BodyTypeLevelContent.
     */
    constructor(flag: Boolean, onClick: () -> Unit, choice: Gender?, value: MutableState<Float>, items: List<*>, handler: State<Any?>) : this(1, choice, flag, onClick, value, items, handler)

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        when (kind) {
            0 -> {
                val click: (Any?) -> Unit = handler as (Any?) -> Unit
                // Top and bottom are used directly as dp, and scale multiplies the fixed sizes.
                // With a scale of 0.9, for example, the title becomes 23.4 sp on a 27 sp line.
                val rch = AppUtils.computeCardPadding(scope)
                val topPadding = rch.top
                val btmPadding = rch.bottom
                val textScale = rch.scale
                Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = (value as String),
                        modifier = Modifier.padding(33.dp, topPadding.dp, 33.dp, 25.dp).fillMaxWidth(1.0f),
                        color = ColorPalette.colorBlack,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.title.copy(fontSize = (26 * textScale).sp, lineHeight = (30 * textScale).sp),
                    )
                    // Bottom content padding is 80 * textScale + 6.5 + btmPadding, so a scale of
                    // 1.0 and a bottom of 24 give 110.5 dp. This leaves room below the last option
                    // for the button that overlays the card's bottom. The remember keys rebuild
                    // the option content only when items, choice, flag or click change.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(1.0f).weight(1.0f),
                        contentPadding = PaddingValues(20.dp, 6.5.dp, 20.dp, (80 * textScale + 6.5 + btmPadding).dp),
                        verticalArrangement = Arrangement.spacedBy(13.dp, Alignment.CenterVertically),
                        content = remember(items, choice, flag, click) { DayOptionsContent(items, choice as DayType?, flag, click, 1) },
                    )
                }
                // Modifier.align belongs to the box scope, so it is reached through the scope
                // parameter with with(scope). data is true only once a choice exists, so a null
                // choice passes false.
                ToggleButton(
                    modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.padding(start = 20.dp, end = 20.dp, bottom = btmPadding.dp),
                    data = choice != null,
                    flag = flag,
                    onClick = onClick,
                )
            }
            1 -> {
                // Unlike kinds 0 and 2, handler here is a State rather than a click callback.
                val cb = handler as State<Any?>
                val slider = value as MutableState<Float>
                val rch = AppUtils.computeCardPadding(scope)
                val topPadding = rch.top
                val btmPadding = rch.bottom
                val textScale = rch.scale
                Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(R.string.guide_questions_bodyType),
                        modifier = Modifier.padding(start = 40.dp, top = topPadding.dp, end = 40.dp).fillMaxWidth(1.0f).height((90 * textScale).dp),
                        color = ColorPalette.colorBlack,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.title.copy(fontSize = (26 * textScale).sp, lineHeight = (30 * textScale).sp),
                    )
                    // Any choice other than Gender.Male, including null, selects the female
                    // animation.
                    val src = if (choice == Gender.Male) "Jsons/Guide/Question/guide_unifiedStyle_bodyType_male.json" else "Jsons/Guide/Question/guide_unifiedStyle_bodyType_female.json"
                    // The progress lambda is remembered once and reads slider.value on each call,
                    // so it yields the current slider position rather than the value at first
                    // composition.
                    GuideLottie(
                        Modifier.padding(bottom = (36 * textScale).dp).fillMaxWidth(1.0f).weight(1.0f),
                        src,
                        "Jsons/Guide/Question/GuideQuestion/",
                        null,
                        remember { { slider.value } },
                    )
                    // BodyTypeLevelContent is built anew on every recomposition and drawn with
                    // this inner, full-width box's constraints.
                    BoxWithConstraints(modifier = Modifier.fillMaxWidth(1.0f)) {
                        BodyTypeLevelContent(slider, cb, 0).invoke(this)
                    }
                    // steps is items.size - 2 clamped at zero, so 6 items give 4, while 0 or 1
                    // items give 0 instead of a negative count. The slider is enabled only while
                    // flag is true, and its change handler writes straight into the shared state.
                    GuideSlider(
                        modifier = Modifier.padding(42.dp, 4.dp, 42.dp, (10 * textScale).dp),
                        value = slider.value,
                        onValueChange = remember { { p: Float -> slider.value = p } },
                        enabled = flag,
                        steps = if (items.size - 2 < 0) 0 else items.size - 2,
                    )
                    // These are the slider's end labels: the left one joins the level label string
                    // with the Level0 text, and the right one shows the Level5 text.
                    Row(
                        modifier = Modifier.fillMaxWidth(1.0f).padding(start = 27.dp, end = 34.dp, bottom = (25 * textScale).dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = "${stringResource(R.string.guide_questionMarriage_Level)} ${UiHelpers.levelText(Level.Level0)}",
                            color = Color.Black,
                            style = AppTextStyles.label.copy(fontSize = 12.sp),
                        )
                        Text(
                            text = UiHelpers.levelText(Level.Level5),
                            color = Color.Black,
                            style = AppTextStyles.label.copy(fontSize = 12.sp),
                        )
                    }
                    // This spacer does what the list's bottom padding does in the other kinds,
                    // reserving 60 + btmPadding dp under the content for the overlaid button.
                    Spacer(modifier = Modifier.height((60 + btmPadding).dp))
                }
                // A slider always holds a value, so data is fixed to true here instead of
                // depending on choice.
                ToggleButton(
                    modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.padding(start = 20.dp, end = 20.dp, bottom = btmPadding.dp),
                    data = true,
                    flag = flag,
                    onClick = onClick,
                )
            }
            else -> {
                // value here is the Gender handed to the height options. The padding and scale
                // come from the same call as in the other kinds.
                val click: (Any?) -> Unit = handler as (Any?) -> Unit
                val gender = value as Gender
                val rch = AppUtils.computeCardPadding(scope)
                val topPadding = rch.top
                val btmPadding = rch.bottom
                val textScale = rch.scale
                Column(modifier = Modifier.fillMaxSize()) {
                    Text(
                        text = stringResource(R.string.guide_questionHeight),
                        modifier = Modifier.fillMaxWidth(1.0f).padding(start = 32.dp, top = topPadding.dp, end = 32.dp),
                        color = ColorPalette.colorBlack,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.title.copy(fontSize = (26 * textScale).sp, lineHeight = (30 * textScale).sp),
                    )
                    // Top content padding is 25 dp here, against 6.5 dp in kind 0, because this
                    // title has no bottom padding and the gap comes from the list instead. gender
                    // is added to the remember keys, so switching it rebuilds the options.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(1.0f).weight(1.0f),
                        contentPadding = PaddingValues(20.dp, 25.dp, 20.dp, (80 * textScale + 6.5 + btmPadding).dp),
                        verticalArrangement = Arrangement.spacedBy(13.dp, Alignment.CenterVertically),
                        content = remember(items, choice, flag, click, gender) { HeightOptionsContent(1, items, choice as AnswerOption?, click, gender, flag) },
                    )
                }
                // As in kind 0, data stays false until an AnswerOption is chosen.
                ToggleButton(
                    modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.padding(start = 20.dp, end = 20.dp, bottom = btmPadding.dp),
                    data = choice != null,
                    flag = flag,
                    onClick = onClick,
                )
            }
        }
    }
}
