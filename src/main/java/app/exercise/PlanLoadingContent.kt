/*
 * Renders one of three screens through a single ContentSlot, chosen by kind: a plan-loading card
 * backed by OnboardingViewModel, the same card backed by WorkoutSettingsViewModel, or an
 * achievement share screen. render casts the loosely typed constructor fields to the types each
 * branch needs and calls the matching composable. Both plan cards show a one-line title. While
 * loading is true, the title fades out and is replaced by a styled summary of the user's inputs.
 * Below it is a media clip, paused while loading, and a spacer whose height follows the clip's
 * progress.
 */
package app.exercise

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import achievement.Achievement
import app.background.OnboardingViewModel
import achievement.ui.AchievementShareAction
import app.badge.ShareScreen
import app.compose.ContentSlot
import app.feature.workout.WorkoutSettingsViewModel
import app.focus.focusAreasText
import app.format.formatNumber
import app.gender.isMale
import app.height.formatHeight
import app.height.heightInCm
import app.media.AssetMediaSource
import app.media.PlaybackOptions
import app.modifier.withAlpha
import app.player.rememberPlayerController
import app.resources.localizedString
import app.style.AppTextStyles
import app.uikit.LottieAsset
import app.uikit.stringOf
import app.units.PlanType
import app.util3.planAnimationAsset
import app.util3.planLoadingTitle
import app.video.MediaPlayerView
import app.weight.formatWeight
import app.weight.weightInKg
import java.io.Serializable

/**
 * payload, source and callback are untyped, and their meaning depends on kind. A value of the
 * wrong type makes render fail with a ClassCastException. loading is read by every branch: the
 * plan cards use it for the text swap, the Lottie icon and playback, and the share screen forwards
 * it to each AchievementShareAction call.
 */
class PlanLoadingContent(
    val payload: Serializable,
    val source: Any,
    val loading: Boolean,
    val callback: Any,
    val kind: Int,
) : ContentSlot {
    /**
     * Builds the plan card from OnboardingViewModel state. The receiver scope supplies the width
     * constraint that sizes the spacer under the clip.
     */
    @Composable
    fun BoxWithConstraintsScope.PlanContent(
        planType: PlanType,
        vm: OnboardingViewModel,
        onClick: () -> Unit,
    ) {
        // Dividing the width in pixels by the pixels per dp gives the width in dp that
        // targetHeight is scaled from.
        val maxWidthPx = constraints.maxWidth.toFloat()
        val dpPx = with(LocalDensity.current) { 1.dp.toPx() }
        val title = planLoadingTitle(planType)

        // Rebuilt on every composition. The collectAsState calls inside subscribe this composable
        // to the view-model flows, so the summary is recomputed when they emit. planType ordinals
        // 0 to 3 each pick a label and value, and any other ordinal throws.
        val details = buildAnnotatedString {
            when (planType.ordinal) {
                // The label is followed by weight and height joined by a comma. For example, if
                // formatWeight returns "60", formatHeight returns "170" and the unit ordinal is 1,
                // the value reads " 60, 170cm".
                0 -> {
                    withStyle(AppTextStyles.labelSpanStyle.copy(color = Color(0xFF3B3B3B))) {
                        append(stringOf(2131952050))
                    }
                    withStyle(AppTextStyles.valueSpanStyle.copy(color = Color.Black)) {
                        val weight = vm.weight.collectAsState()
                        val height = vm.height.collectAsState()
                        val weightText = formatWeight(weight.value)
                        val heightValue = height.value
                        val heightText = formatHeight(heightValue)
                        // Height unit ordinal 0 adds no suffix, ordinal 1 adds "cm", and any other
                        // ordinal throws.
                        val unitSuffix =
                            when (heightValue.unit.ordinal) {
                                0 -> ""
                                1 -> "cm"
                                else -> throw NoWhenBranchMatchedException()
                            }
                        append(" " + weightText + ", " + heightText + unitSuffix)
                    }
                }

                // The label with a trailing space is followed by the text that focusAreasText
                // builds from the selected focus parts.
                1 -> {
                    withStyle(AppTextStyles.labelSpanStyle.copy(color = Color(0xFF3B3B3B))) {
                        append(stringOf(2131952052))
                        append(" ")
                    }
                    withStyle(AppTextStyles.valueSpanStyle.copy(color = Color.Black)) {
                        append(focusAreasText(vm.focusParts.collectAsState().value))
                    }
                }

                // Height is converted to centimetres and weight to kilograms, then both go to
                // f_2.y with age and the male flag. Its result is formatted and followed by a
                // localized suffix.
                2 -> {
                    withStyle(AppTextStyles.labelSpanStyle.copy(color = Color(0xFF3B3B3B))) {
                        append(stringOf(2131952051))
                        append(" ")
                    }
                    withStyle(AppTextStyles.valueSpanStyle.copy(color = Color.Black)) {
                        val gender = vm.gender.collectAsState()
                        val weight = vm.weight.collectAsState()
                        val height = vm.height.collectAsState()
                        val age = vm.age.collectAsState()
                        val heightCm = heightInCm(height.value)
                        val weightKg = weightInKg(weight.value)
                        val male = isMale(gender.value)
                        append(
                            formatNumber(com.bumptech.glide.f_2.y(heightCm, weightKg, age.value, male)) +
                                localizedString(2131951777),
                        )
                    }
                }

                3 -> {
                    withStyle(AppTextStyles.labelSpanStyle.copy(color = Color(0xFF3B3B3B))) {
                        append(stringOf(2131952053))
                        append(" ")
                    }
                    withStyle(AppTextStyles.valueSpanStyle.copy(color = Color.Black)) {
                        append(
                            when (vm.fitnessLevel.collectAsState().value.ordinal) {
                                0 -> stringOf(2131952048)
                                1 -> stringOf(2131952049)
                                2 -> stringOf(2131952047)
                                else -> throw NoWhenBranchMatchedException()
                            },
                        )
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Remembered so that the swapped-in summary survives recomposition. It starts as the
        // title, and only the effect below replaces it.
        val textState = remember { mutableStateOf(title) }
        val alphaState = remember { Animatable(1f) }

        // Spacer height the media area grows to, scaled with the available width in dp.
        val targetHeight = remember(maxWidthPx, dpPx) {
            // For a box 360dp wide: 360 / 300 * 52 + 32 = 94.4dp. At 300dp wide it is exactly
            // 84dp.
            maxWidthPx / dpPx / 300 * 52 + 32f
        }

        if (loading) {
            // Keyed on Unit, so it runs once while this branch stays in composition. The summary
            // it stores is the one built in the composition where it started. If loading turns
            // false, the effect leaves composition, but the remembered text keeps whatever value
            // it had reached.
            LaunchedEffect(Unit) {
                // Fading to 0 before the swap and back to 1 after it hides the text change.
                alphaState.animateTo(0f)
                textState.value = details
                alphaState.animateTo(1f)
            }
        }
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                    Modifier
                        .padding(bottom = 5.dp)
                        .fillMaxWidth()
                        .height(30.dp),
            ) {
                // Kept to one unwrapped, ellipsized line inside the fixed 30dp row. weight(1f)
                // leaves room for the loading icon at the end.
                Text(
                    text = textState.value,
                    modifier = Modifier.withAlpha(alphaState.value).weight(1f),
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = AppTextStyles.bodyTextStyle.copy(fontSize = 15.sp),
                )
                // The loading animation only occupies its 30dp slot while loading is true.
                if (loading) {
                    LottieAsset(
                        modifier = Modifier.size(30.dp),
                        basePath = "Jsons/Guide/Plan/loading_to_success.json",
                    )
                }
            }

            val playerController = rememberPlayerController()
            val positionState = playerController.positionFlow().collectAsState()
            // derivedStateOf turns each position update into a progress value read by the spacer
            // below. The thresholds there treat it as a fraction of the clip.
            val progressState = remember { derivedStateOf { playerController.progressOf(positionState.value) } }

            // Taps on the clip are forwarded to the caller's onClick.
            MediaPlayerView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(5.dp),
                mediaRes = AssetMediaSource(planAnimationAsset(planType)),
                playerController = playerController,
                options = PlaybackOptions(),
                backgroundColor = Color.White,
                onClick = { onClick() },
            )

            // Restarts whenever loading changes, pausing the clip while loading and playing it
            // otherwise.
            LaunchedEffect(loading) {
                if (loading) playerController.pause() else playerController.play()
            }
            val progress = progressState.value
            // Grows from 32dp to the target height early in the animation and shrinks back near its end.
            val spacerHeight =
                when {
                    progress < 0.0434f -> 32f
                    // Between 0.0434 and 0.0834, progress * 5000 - 217 runs from 0 to 200, so
                    // dividing by 200 gives a 0-to-1 ramp. At 0.0634 with a target of 94.4dp: (317
                    // - 217) * 62.4 / 200 + 32 = 63.2dp.
                    progress < 0.0834f -> (progress * 5000 - 217) * (targetHeight - 32f) / 200 + 32f
                    // Held at the full target height for the middle of the clip.
                    progress < 0.8034f -> targetHeight
                    // Mirror of the ramp-up: 0.8034 * 5000 = 4017 and 0.8434 * 5000 = 4217. At
                    // 0.8234 with a target of 94.4dp this gives 94.4 - 100 * 62.4 / 200 = 63.2dp.
                    progress < 0.8434f -> targetHeight - (progress * 5000 - 4017) * (targetHeight - 32f) / 200
                    else -> 32f
                }
            // Converts the computed float to dp, so the card's total height follows the clip's
            // progress.
            Spacer(Modifier.height(spacerHeight.dp))
        }
    }

    /**
     * Same card as PlanContent but backed by WorkoutSettingsViewModel. Labels come from
     * localizedString instead of stringOf, and MediaPlayerView gets no backgroundColor, so its
     * default applies.
     */
    @Composable
    private fun BoxWithConstraintsScope.WorkoutPlanContent(
        planType: PlanType,
        vm: WorkoutSettingsViewModel,
        onClick: () -> Unit,
    ) {
        val maxWidthPx = constraints.maxWidth.toFloat()
        val dpPx = with(LocalDensity.current) { 1.dp.toPx() }
        val title = planLoadingTitle(planType)

        // Same four-way summary as in PlanContent. An ordinal outside 0 to 3, or an unknown unit
        // or fitness level, throws the same way.
        val details = buildAnnotatedString {
            when (planType.ordinal) {
                0 -> {
                    withStyle(AppTextStyles.labelSpanStyle.copy(color = Color(0xFF3B3B3B))) {
                        append(localizedString(2131952050))
                    }
                    withStyle(AppTextStyles.valueSpanStyle.copy(color = Color.Black)) {
                        val weight = vm.weight.collectAsState()
                        val height = vm.height.collectAsState()
                        val weightText = formatWeight(weight.value)
                        val heightValue = height.value
                        val heightText = formatHeight(heightValue)
                        // Only unit ordinal 1 adds the "cm" suffix after the formatted height.
                        val unitSuffix =
                            when (heightValue.unit.ordinal) {
                                0 -> ""
                                1 -> "cm"
                                else -> throw NoWhenBranchMatchedException()
                            }
                        append(" " + weightText + ", " + heightText + unitSuffix)
                    }
                }

                1 -> {
                    withStyle(AppTextStyles.labelSpanStyle.copy(color = Color(0xFF3B3B3B))) {
                        append(localizedString(2131952052))
                        append(" ")
                    }
                    withStyle(AppTextStyles.valueSpanStyle.copy(color = Color.Black)) {
                        append(focusAreasText(vm.focusParts.collectAsState().value))
                    }
                }

                // Same inputs and conversions as the onboarding card, read from the
                // workout-settings flows.
                2 -> {
                    withStyle(AppTextStyles.labelSpanStyle.copy(color = Color(0xFF3B3B3B))) {
                        append(localizedString(2131952051))
                        append(" ")
                    }
                    withStyle(AppTextStyles.valueSpanStyle.copy(color = Color.Black)) {
                        val gender = vm.gender.collectAsState()
                        val weight = vm.weight.collectAsState()
                        val height = vm.height.collectAsState()
                        val age = vm.age.collectAsState()
                        val heightCm = heightInCm(height.value)
                        val weightKg = weightInKg(weight.value)
                        val male = isMale(gender.value)
                        append(
                            formatNumber(com.bumptech.glide.f_2.y(heightCm, weightKg, age.value, male)) +
                                localizedString(2131951777),
                        )
                    }
                }

                3 -> {
                    withStyle(AppTextStyles.labelSpanStyle.copy(color = Color(0xFF3B3B3B))) {
                        append(localizedString(2131952053))
                        append(" ")
                    }
                    withStyle(AppTextStyles.valueSpanStyle.copy(color = Color.Black)) {
                        append(
                            when (vm.fitnessLevel.collectAsState().value.ordinal) {
                                0 -> localizedString(2131952048)
                                1 -> localizedString(2131952049)
                                2 -> localizedString(2131952047)
                                else -> throw NoWhenBranchMatchedException()
                            },
                        )
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        val textState = remember { mutableStateOf(title) }
        val alphaState = remember { Animatable(1f) }

        // Spacer height the media area grows to, scaled with the available width in dp.
        val targetHeight = remember(maxWidthPx, dpPx) {
            maxWidthPx / dpPx / 300 * 52 + 32f
        }

        if (loading) {
            // One fade-out, swap and fade-in while loading. The summary stored is the one from the
            // composition where the effect started.
            LaunchedEffect(Unit) {
                alphaState.animateTo(0f)
                textState.value = details
                alphaState.animateTo(1f)
            }
        }
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                    Modifier
                        .padding(bottom = 5.dp)
                        .fillMaxWidth()
                        .height(30.dp),
            ) {
                Text(
                    text = textState.value,
                    modifier = Modifier.withAlpha(alphaState.value).weight(1f),
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = AppTextStyles.bodyTextStyle.copy(fontSize = 15.sp),
                )
                if (loading) {
                    LottieAsset(
                        modifier = Modifier.size(30.dp),
                        basePath = "Jsons/Guide/Plan/loading_to_success.json",
                    )
                }
            }

            // Each call to this composable remembers its own controller, so playback and progress
            // here are separate from the onboarding card.
            val playerController = rememberPlayerController()
            val positionState = playerController.positionFlow().collectAsState()
            val progressState = remember { derivedStateOf { playerController.progressOf(positionState.value) } }

            // Without a backgroundColor argument, MediaPlayerView uses its default.
            MediaPlayerView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(5.dp),
                mediaRes = AssetMediaSource(planAnimationAsset(planType)),
                playerController = playerController,
                options = PlaybackOptions(),
                onClick = { onClick() },
            )

            // Pauses while loading and plays otherwise, re-run on each change of loading.
            LaunchedEffect(loading) {
                if (loading) playerController.pause() else playerController.play()
            }
            val progress = progressState.value
            // Grows from 32dp to the target height early in the animation and shrinks back near its end.
            val spacerHeight =
                when {
                    progress < 0.0434f -> 32f
                    progress < 0.0834f -> (progress * 5000 - 217) * (targetHeight - 32f) / 200 + 32f
                    progress < 0.8034f -> targetHeight
                    progress < 0.8434f -> targetHeight - (progress * 5000 - 4017) * (targetHeight - 32f) / 200
                    else -> 32f
                }
            // Spacer height in dp taken from the piecewise value above.
            Spacer(Modifier.height(spacerHeight.dp))
        }
    }

    /**
     * Dispatches on kind. Every branch casts payload, source, callback and scope without checks,
     * so the caller must pair each kind with matching values.
     */
    @Composable
    override fun render(scope: Any) {
        when (kind) {
            // kind 0 needs a PlanType, an OnboardingViewModel, a no-argument callback and a
            // BoxWithConstraintsScope.
            0 -> {
                val planType = payload as PlanType
                val vm = source as OnboardingViewModel
                @Suppress("UNCHECKED_CAST")
                val onClick = callback as () -> Unit
                val box = scope as BoxWithConstraintsScope
                box.PlanContent(planType, vm, onClick)
            }
            // kind 1 needs the same, except that source must be a WorkoutSettingsViewModel.
            1 -> {
                val planType = payload as PlanType
                val vm = source as WorkoutSettingsViewModel
                @Suppress("UNCHECKED_CAST")
                val onClick = callback as () -> Unit
                val box = scope as BoxWithConstraintsScope
                box.WorkoutPlanContent(planType, vm, onClick)
            }
            else -> {
                // Any other kind is the share screen: payload is the Achievement and source is the
                // title text.
                val achievement = payload as Achievement
                val title = source as String
                @Suppress("UNCHECKED_CAST")
                val visibleState = callback as MutableState<Boolean>
                // The cast only asserts the scope type. Nothing in this branch uses it afterwards.
                scope as AnimatedVisibilityScope

                // The badge name, title, achievedAt and threshold are passed positionally,
                // followed by four callbacks. Dismiss clears visibleState, and open, share and
                // save each call AchievementShareAction with the achievement and this instance's
                // loading flag.
                ShareScreen(
                    achievement.badgeName(),
                    title,
                    achievement.achievedAt,
                    achievement.threshold,
                    { visibleState.value = false },
                    { AchievementShareAction.open(achievement, loading) },
                    { target -> AchievementShareAction.share(achievement, target, loading) },
                    { AchievementShareAction.save(achievement, loading) },
                )
            }
        }
    }
}
