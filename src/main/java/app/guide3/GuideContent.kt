/*
 * Renders one of three guide pages into a BoxWithConstraintsScope supplied by the caller. The
 * untyped fields claim and callMe carry different things for each variant and are cast back in
 * invoke: for 0, a (Gender?) -> Unit callback and the current Gender?; for 1, an AnnotatedString
 * and a () -> Unit; for any other value, a () -> Unit and an OnboardingViewModel. Every branch
 * gets its scale and its top and bottom padding from AppUtils.computeCardPadding(constraints). The
 * gender page hands its chips to a GenderPicker built during composition, and backEnabled turns
 * clicks on or off on every page.
 */
package app.guide3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import life.enerjoy.justfit.R
import app.animation4.AssetAnimation
import app.background.OnboardingViewModel
import app.json.AppUtils
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui.graphics.AnnotatedTextComposable
import app.ui.graphics.TextComposable
import app.ui2.StringResources
import app.guide2.IconLabel
import app.guide2.ToggleButton
import profile.Gender

/**
 * Guide page content. [variant] selects the layout:
 * 0 = gender selection, 1 = annotated claim text, anything else = weight efficiency animation.
 */
class GuideContent : ContentSlot {
    /**
     * Chooses the branch in invoke and so decides how claim and callMe are cast; a pairing that
     * does not match fails with a ClassCastException during composition.
     */
    val variant: Int
    val callMe: Any?
    val claim: Any?
    val backEnabled: Boolean

    /**
     * Builds the claim-text page, so variant is always 1 and callMe is the next-button action.
     */
    constructor(claim: AnnotatedString, backEnabled: Boolean, callMe: () -> Unit) {
        variant = 1
        this.claim = claim
        this.backEnabled = backEnabled
        this.callMe = callMe
    }

    /**
     * General form for the gender page (variant 0) and the animation page; the caller must pass
     * claim and callMe in the order the chosen variant casts them.
     */
    constructor(backEnabled: Boolean, claim: Function<Unit>, callMe: Any?, variant: Int) {
        this.variant = variant
        this.backEnabled = backEnabled
        this.claim = claim
        this.callMe = callMe
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(constraints: BoxWithConstraintsScope) {
        when (variant) {
            0 -> {
                // The generic parameter types are erased, so this cast only checks that claim is a
                // function; a wrong parameter type would fail only when the callback runs.
                val onGenderSelected = claim as (Gender?) -> Unit
                // A null gender means nothing has been chosen yet.
                val gender = callMe as Gender?
                val sizing = AppUtils.computeCardPadding(constraints)
                val scale = sizing.scale
                // Top to bottom: title, subtitle, the chip area filling all the remaining height,
                // then the skip link.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextComposable(
                        text = StringResources.string(R.string.choose_gender_title),
                        modifier = Modifier
                            .padding(start = 32.dp, top = sizing.topPadding, end = 32.dp)
                            .fillMaxWidth(),
                        color = ColorPalette.primaryText,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.title.copy(
                            fontSize = (26 * scale).sp,
                            lineHeight = (30 * scale).sp
                        )
                    )
                    IconLabel(
                        modifier = Modifier.padding(start = 20.dp, top = (12 * scale).dp, end = 20.dp),
                        text = StringResources.string(R.string.choose_gender_subtitle)
                    )
                    // weight(1f) gives this box all the height the texts leave free, and
                    // GenderPicker fits its 1.56-ratio box inside it.
                    BoxWithConstraints(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // Passing this inner scope makes the picker measure and align against the
                        // weighted box, not the whole page; backEnabled becomes the picker's
                        // active flag.
                        GenderPicker(scale, backEnabled, gender, onGenderSelected).invoke(this)
                    }
                    // With indication = null below, this source only tracks presses, so the skip
                    // link shows no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Skip sends null through the same callback the chips use, so null means
                    // "skipped" to the receiver.
                    val onSkip = remember(onGenderSelected) { { onGenderSelected(null) } }
                    // The bottom padding adds the scaled 20 dp to sizing.bottomPadding, so the
                    // link stays above the reserved bottom area.
                    TextComposable(
                        text = StringResources.string(R.string.choose_gender_skip),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = 20.dp,
                                top = (48 * scale).dp,
                                end = 20.dp,
                                bottom = (20 * scale).dp + sizing.bottomPadding
                            )
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = backEnabled,
                                onClick = onSkip
                            ),
                        color = Color(0xFF808080),
                        style = AppTextStyles.title.copy(fontSize = 16.sp)
                    )
                }
            }
            1 -> {
                val sizing = AppUtils.computeCardPadding(constraints)
                // The claim text is centred in the full page, and the button is pinned above the
                // bottom padding with a margin, independent of the text height.
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    val (claimText, nextButton) = createRefs()
                    AnnotatedTextComposable(
                        text = claim as AnnotatedString,
                        modifier = Modifier
                            .constrainAs(claimText) { centerTo(parent) }
                            .padding(horizontal = (20 * sizing.scale).dp),
                        textAlign = TextAlign.Center
                    )
                    // enabled is always true, so the button always looks active, while
                    // clickEnabled follows backEnabled.
                    ToggleButton(
                        modifier = Modifier
                            .constrainAs(nextButton) {
                                bottom.linkTo(parent.bottom, margin = sizing.bottomPadding)
                            }
                            .padding(horizontal = 20.dp),
                        enabled = true,
                        clickEnabled = backEnabled,
                        onClick = callMe as () -> Unit
                    )
                }
            }
            else -> {
                // Here claim is the next-button action and callMe the view model that supplies the
                // gender and weight flows.
                val onNext = claim as () -> Unit
                val onboardingState = callMe as OnboardingViewModel
                val sizing = AppUtils.computeCardPadding(constraints)
                val animationAssets = StringResources.rememberAnimationAssets()
                // Title, animation and prompt stack from the top; the trailing Spacer takes the
                // leftover height, and the next button is drawn on top of the page after this
                // Column.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextComposable(
                        text = StringResources.string(
                            R.string.about_your_name_title
                        ),
                        modifier = Modifier
                            .padding(start = 19.dp, top = sizing.topPadding, end = 19.dp)
                            .fillMaxWidth(),
                        color = ColorPalette.primaryText,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.title.copy(
                            fontSize = (26 * sizing.scale).sp,
                            lineHeight = (30 * sizing.scale).sp
                        )
                    )
                    // The animation keeps a 1.25 width-to-height ratio at full width; each key in
                    // textReplacements is paired with a localized string, which is passed to
                    // AssetAnimation as a text replacement.
                    AssetAnimation(
                        modifier = Modifier
                            .padding(top = (26 * sizing.scale).dp)
                            .fillMaxWidth()
                            .aspectRatio(1.25f),
                        assets = animationAssets,
                        jsonPath = "Jsons/Guide/guide_weight_efficiency/data.json",
                        imagesPath = "Jsons/Guide/guide_weight_efficiency/images",
                        textReplacements = mapOf(
                            "30_days" to StringResources.string(R.string.about_your_name_guidance_line_1),
                            "7_days" to StringResources.string(R.string.about_your_name_guidance_line_3),
                            "3_days" to StringResources.string(R.string.about_your_name_guidance_line_2),
                            "weightloss_effect" to StringResources.string(R.string.about_your_name_guidance_line_5),
                            "goal" to StringResources.string(R.string.about_your_name_guidance_line_4)
                        )
                    )
                    // The prompt holds one "%s" where the highlighted part goes.
                    val promptParts = StringResources.string(
                        R.string.your_name_banner_prompt
                    ).split("%s")
                    // collectAsState recomposes this page on each emission, so the address text
                    // follows the latest value.
                    val selectedGender by onboardingState.bodyFatFlow.collectAsState()
                    // Only Female picks the first phrase; any other value, including null, picks
                    // the second.
                    val addressText = when (selectedGender) {
                        Gender.Female -> StringResources.string(R.string.address_them_as_pretty_and_lovely)
                        else -> StringResources.string(R.string.address_them_as_awesome_and_cool)
                    }
                    val weightLossGoal by onboardingState.weightDeltaFlow.collectAsState()
                    // Rounded down to whole tens, at least 10.
                    val roundedGoal = weightLossGoal / 10 * 10
                    // Any rounded value below 10, such as a goal under 10 that rounds to 0, is
                    // replaced by 10 before it is shown.
                    val shownGoal = if (roundedGoal >= 10) roundedGoal else 10
                    // The highlighted phrase is formatted from the address text and the shown
                    // goal, then placed between the two prompt parts in bold black, against the
                    // grey used for the rest of the prompt.
                    val highlighted = buildAnnotatedString {
                        append(promptParts[0])
                        withStyle(SpanStyle(color = Color.Black, fontWeight = FontWeight.Bold)) {
                            append(
                                StringResources.formatted(
                                    R.string.guide_weight_efficiency_highlight,
                                    addressText,
                                    shownGoal
                                )
                            )
                        }
                        append(promptParts[1])
                    }
                    AnnotatedTextComposable(
                        text = highlighted,
                        modifier = Modifier.padding(horizontal = 35.dp),
                        color = Color(0xFF747373),
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.body.copy(fontSize = 14.sp, lineHeight = 17.sp)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
                // Aligned to the outer scope, not the Column, so the button sits at the bottom
                // centre of the whole page above sizing.bottomPadding.
                ToggleButton(
                    modifier = with(constraints) { Modifier.align(Alignment.BottomCenter) }
                        .padding(start = 20.dp, end = 20.dp, bottom = sizing.bottomPadding),
                    enabled = true,
                    clickEnabled = backEnabled,
                    onClick = onNext
                )
            }
        }
    }
}
