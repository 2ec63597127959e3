/*
 * Builds the onboarding welcome screen in Jetpack Compose: a header image, a white rounded sheet
 * that slides up over it, an animated emoji straddling the sheet's top edge, greeting, title and
 * description texts, three stat cards and a bottom action button. The texts and the first two card
 * values come from the optional welcome config and fall back to empty strings when it is null. The
 * name, target weight and days left come from the account data. One LaunchedEffect runs the entry
 * sequence through shared state: the sheet offset, then the emoji's play flag, scale and alpha,
 * then a reveal counter read by the cards' visibility checks.
 */
package app.anim

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activity.formatFloat
import app.context.AppContext
import app.detail.ActionButton
import app.image.RemoteImage
import app.lottie.LottieAsset
import app.model.AccountInfoData
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui.helpers.statusBarHeight
import app.ui.metrics.scaledDp
import java.math.BigDecimal
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

object WelcomeScreens {
    /**
     * Stacks its children in a full-size Box, so later children draw over earlier ones: the header
     * image, then the sheet, then the ActionButton aligned to the bottom, which sits on top of the
     * sheet and calls gotoNextScreen on click. The animation state is remembered inside this
     * composable, so it lasts as long as the screen stays in the composition.
     */
    @Composable
    fun WelcomeContent(modifier: Modifier = Modifier, welcomePage: PathConfig.OnboardingControl.Welcome?, accountInfo: AccountInfoData, gotoNextScreen: () -> Unit) {
        // The header image below keeps width divided by height at 0.974, so on a 360 dp wide
        // screen it is about 370 dp tall before it is shifted up by the status bar height.
        Box(Modifier.fillMaxSize().background(Color(0xFFC8C8DC), RectangleShape)) {
            // The header image is pulled up behind the status bar
            RemoteImage(
                modifier = Modifier.offset(y = -statusBarHeight()).fillMaxWidth().aspectRatio(0.97402596f),
                url = welcomePage?.url
            )
            // Vertical offset of the sheet in dp, starting 139 dp below its laid-out position. It
            // is read inside graphicsLayer, so each frame only moves the drawn layer without a new
            // layout pass. Everything inside the sheet, the emoji included, moves with it.
            val sheetOffset = remember { Animatable(139f) }
            Box(
                Modifier.graphicsLayer { translationY = sheetOffset.value.dp.toPx() }
                    .padding(top = scaledDp(300))
                    .fillMaxSize()
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            ) {
                // Scale and alpha both start at 0, so the emoji is invisible until the entry
                // effect animates them to 1. isEmojiPlaying keeps the animation from playing until
                // that point.
                val emojiScale = remember { Animatable(0f) }
                val emojiAlpha = remember { Animatable(0f) }
                val isEmojiPlaying = remember { mutableStateOf(false) }
                // Centred on the sheet's top edge and raised 176 dp, so 176 dp of the 341 dp
                // square rises above the sheet and the other 165 dp overlaps its upper content.
                LottieAsset(
                    modifier = Modifier.align(Alignment.TopCenter)
                        .offset(y = (-176).dp)
                        .graphicsLayer {
                            scaleX = emojiScale.value
                            scaleY = emojiScale.value
                            alpha = emojiAlpha.value
                        }
                        .size(341.dp),
                    assetPath = "Lotties/Onboarding/onboarding_welcome_emoji.json",
                    isPlaying = isEmojiPlaying.value,
                    iterations = Int.MAX_VALUE
                )
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier.padding(top = 41.dp).fillMaxSize().verticalScroll(scrollState),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Any non-empty name, even one made only of spaces, selects the personalised
                    // header. The header is cut to one line with an ellipsis.
                    val name = accountInfo.enterName
                    Text(
                        text = if (name.length > 0) stringResource(R.string.login_welcome_header_user, name) else stringResource(R.string.login_welcome_header_guest),
                        modifier = Modifier.padding(horizontal = 60.dp),
                        color = ColorPalette.colorBlack,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextStyles.semiBold
                    )
                    val localizeTitle = welcomePage?.localizeTitle() ?: ""
                    Text(
                        text = localizeTitle,
                        modifier = Modifier.padding(start = 40.dp, end = 40.dp),
                        color = Color.Black,
                        fontSize = 30.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 35.sp,
                        style = AppTextStyles.bold
                    )
                    // Converts the target weight through its decimal string into BigDecimal before
                    // toFloat, then formats it with formatFloat; for example 60.5 becomes
                    // BigDecimal("60.5") and 60.5f. BigDecimal throws NumberFormatException if
                    // that string is not a plain decimal, such as NaN.
                    val targetWeightText = formatFloat(BigDecimal(accountInfo.targetWeight.toString()).toFloat())
                    // The placeholder check is made on the description template
                    val desWithPlaceholder = if (welcomePage != null && welcomePage.desc.contains("%@")) {
                        // Replaces every %@ in the localized description with the formatted
                        // weight, so "Reach %@ kg" becomes "Reach 60.5 kg".
                        welcomePage.localizeDesc().replace("%@", targetWeightText)
                    } else {
                        welcomePage?.localizeDesc() ?: ""
                    }
                    Text(
                        text = desWithPlaceholder,
                        modifier = Modifier.padding(start = 35.dp, top = 5.dp, end = 35.dp),
                        color = Color(76, 76, 76, 255),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp,
                        style = AppTextStyles.medium
                    )
                    // Counts how many cards are revealed: card n, from 1 to 3, is visible once
                    // this value is at least n.
                    val revealStep = remember { mutableStateOf(0f) }
                    // The enter transitions are remembered once and shared by all three cards: a
                    // scale from half size plus a fade, both 400 ms with their own easing curves.
                    // Exit is None, so a card would vanish without animation if its visibility
                    // check turned false.
                    val cardScaleIn = remember {
                        scaleIn(animationSpec = tween(400, easing = CubicBezierEasing(0.1f, 0f, 0.31f, 1f)), initialScale = 0.5f)
                    }
                    val cardFadeIn = remember {
                        fadeIn(animationSpec = tween(400, easing = CubicBezierEasing(0.1f, 0f, 0.29f, 1f)))
                    }
                    // Three equal-weight boxes with 12 dp gaps split the row. Each box keeps its
                    // horizontal slot while its card is hidden, so the cards do not shift sideways
                    // as they appear.
                    Row(modifier = Modifier.padding(start = 20.dp, top = 35.dp, end = 20.dp).fillMaxWidth()) {
                        Box(Modifier.weight(1f)) {
                            androidx.compose.animation.AnimatedVisibility(
                                visible = revealStep.value >= 1f,
                                modifier = Modifier.align(Alignment.Center),
                                enter = cardScaleIn + cardFadeIn,
                                exit = ExitTransition.None
                            ) {
                                StatusCard(Modifier.fillMaxWidth(), R.string.login_welcome_current_weight, R.string.login_welcome_current, welcomePage?.currentWeightText() ?: "")
                            }
                        }
                        Spacer(Modifier.width(12.dp))
                        Box(Modifier.weight(1f)) {
                            androidx.compose.animation.AnimatedVisibility(
                                visible = revealStep.value >= 2f,
                                modifier = Modifier.align(Alignment.Center),
                                enter = cardScaleIn + cardFadeIn,
                                exit = ExitTransition.None
                            ) {
                                StatusCard(Modifier.fillMaxWidth(), R.string.login_welcome_goal_weight, R.string.login_welcome_goal, welcomePage?.goalWeightText() ?: "")
                            }
                        }
                        Spacer(Modifier.width(12.dp))
                        Box(Modifier.weight(1f)) {
                            androidx.compose.animation.AnimatedVisibility(
                                visible = revealStep.value >= 3f,
                                modifier = Modifier.align(Alignment.Center),
                                enter = cardScaleIn + cardFadeIn,
                                exit = ExitTransition.None
                            ) {
                                // Days left comes from the account data, not the welcome config,
                                // so this card has a value even when welcomePage is null.
                                StatusCard(Modifier.fillMaxWidth(), R.string.login_welcome_days_to_goal, R.string.login_welcome_days, accountInfo.daysLeft.toString())
                            }
                        }
                    }
                    // Adds 130 dp of room at the end of the scroll content, below the cards and
                    // under the ActionButton that is drawn over the sheet's bottom.
                    Spacer(Modifier.height(130.dp))
                    // Slides the sheet in, starts the emoji, then reveals the cards in turn
                    LaunchedEffect(Unit) {
                        // Each animateTo suspends until it finishes, so the emoji starts only
                        // after the sheet has settled. Its scale and alpha animations run
                        // together.
                        sheetOffset.animateTo(0f)
                        // Playback starts at the same moment the emoji's scale and fade begin.
                        isEmojiPlaying.value = true
                        // The scale runs in a child coroutine of the effect, so it is cancelled
                        // along with the effect.
                        launch { emojiScale.animateTo(1f) }
                        // Only the alpha animation is awaited, so the card reveal begins once
                        // alpha reaches 1, whether or not the scale has finished.
                        emojiAlpha.animateTo(1f)
                        // Leaves revealStep at 3, so all three cards end up visible.
                        for (step in 1..3) {
                            revealStep.value = step.toFloat()
                        }
                    }
                }
            }
            ActionButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = welcomePage?.localizeButtonText(),
                onClick = gotoNextScreen
            )
        }
    }

    /**
     * Draws one stat card 110 dp tall: a 25 dp pink title strip above a white panel inset 2 dp on
     * the sides and bottom, so the panel is 83 dp tall and holds the value above a subtitle.
     * titleText and subtitleText are string resource IDs resolved with stringResource, while value
     * is shown as given.
     */
    @Composable
    fun StatusCard(modifier: Modifier, titleText: Int, subtitleText: Int, value: String) {
        Column(modifier.height(110.dp).background(Color(255, 242, 245), RoundedCornerShape(8.dp))) {
            Box(Modifier.fillMaxWidth().height(25.dp)) {
                Text(
                    text = stringResource(titleText),
                    modifier = Modifier.align(Alignment.Center),
                    color = ColorPalette.colorBlack,
                    fontSize = 13.sp,
                    style = AppTextStyles.bold
                )
            }
            // Inside this panel, the value's letter spacing is 0.41 sp divided by the font scale,
            // which comes back to 0.41 after scaling. At a scale of 1.3 it is about 0.315 sp, and
            // 0.315 times 1.3 is 0.41.
            Column(
                modifier = Modifier.padding(start = 2.dp, end = 2.dp, bottom = 2.dp)
                    .fillMaxSize()
                    .background(Color.White, RoundedCornerShape(6.dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Letter spacing is kept independent of the system font scale
                Text(
                    text = value,
                    color = Color.Black,
                    fontSize = 22.sp,
                    letterSpacing = (0.41 / AppContext.get().resources.configuration.fontScale).sp,
                    style = AppTextStyles.bold
                )
                // Shifts the subtitle 1 dp up toward the value when drawn, without changing the
                // column's layout.
                Text(
                    text = stringResource(subtitleText),
                    modifier = Modifier.offset(y = (-1).dp),
                    color = Color(76, 76, 76, 255),
                    fontSize = 12.sp,
                    style = AppTextStyles.medium
                )
            }
        }
    }
}
