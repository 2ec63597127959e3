/*
 * Composables for a help screen: a header with a back icon, a titled column that every section is
 * wrapped in, a pink action button that can show a spinner, and sections for a video, plan
 * progress and text lists. The i18nPrefix sections build a string key from the prefix plus a fixed
 * suffix and pass their title argument as the fallback to StringResources.getOrDefault. The plan
 * sections read the plan's times pair once through remember and hand that state down, so later
 * changes in the repository are not picked up by an existing section.
 */
package app.help

import life.enerjoy.justfit.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.helpers.UiHelpers
import app.ui.utils.ComposeUtils
import app.ui2.StringResources
import app.style.AppTextStyles
import app.style.ColorPalette
import app.achievement.WorkoutPlanRepository
import app.guide.ComposeLambda

@Composable
fun titledSection(
    modifier: Modifier,
    title: String,
    isFirst: Boolean = true,
    content: @Composable () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Only the first section gets an 11dp gap under its title, and later ones start their
        // content right below it.
        val extraBottom = if (isFirst) 11.dp else 0.dp
        Text(
            text = title,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = extraBottom),
            color = Color(18, 12, 58),
            fontSize = 18.sp,
            style = AppTextStyles.bodyLarge
        )
        content()
    }
}

@Composable
fun actionButton(
    modifier: Modifier,
    text: String,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // Passes !isLoading as the second argument to clickableArea, so that flag is false while the
    // spinner shows. The horizontal padding is applied to the caller's modifier before it is
    // wrapped.
    Box(
        modifier = ComposeUtils.clickableArea(modifier.padding(horizontal = 20.dp), !isLoading, true) { onClick() }
            .fillMaxWidth()
            .height(60.dp)
            .background(ColorPalette.colorPink, RoundedCornerShape(8.dp))
    ) {
        // The spinner replaces the label, and the Box keeps its fixed 60dp height, so the button's
        // size does not change between the two states.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center).size(25.dp),
                color = Color.White,
                strokeWidth = 3.dp
            )
        } else {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 16.sp,
                style = AppTextStyles.bodyLarge
            )
        }
    }
}

@Composable
fun videoSection(modifier: Modifier, title: String, videoUrl: String) {
    // A new ContentLambda is built on each recomposition, but its remembered state is tied to this
    // call position, so the cache lookup and loading flag persist.
    titledSection(modifier, title) { ContentLambda(videoUrl)() }
}

@Composable
fun settingsSection(
    completedRes: Int,
    totalRes: Int,
    modifier: Modifier
) {
    // remember keeps the plan's days pair across recompositions instead of reading it on each
    // one.
    val planState = remember { mutableStateOf(WorkoutPlanRepository.getInstance().getPlanTimesPair()) }
    // The title comes from a fixed string resource rather than from a prefix-based key.
    titledSection(modifier, StringResources.get(R.string.title_plan)) {
        PlanProgressComposable(completedRes, totalRes, planState)
    }
}

@Composable
fun backHeader(modifier: Modifier, onBack: () -> Unit) {
    // The white full-width surface is given an empty click handler, and only the back icon calls
    // onBack.
    Box(
        modifier = ComposeUtils.clickableSurface(
            modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
        ) {}
    ) {
        // The 44dp top padding places the fixed 40dp row below the top edge of the white surface.
        Box(
            modifier = Modifier
                .padding(top = 44.dp)
                .fillMaxWidth()
                .height(40.dp)
        ) {
            Image(
                painter = UiHelpers.loadVectorPainter(R.drawable.ic_back),
                contentDescription = null,
                modifier = ComposeUtils.clickableIcon(
                    Modifier.align(Alignment.CenterStart).padding(start = 5.dp)
                ) { onBack() }.size(40.dp),
                colorFilter = ColorFilter.tint(Color.Black)
            )
            Text(
                text = StringResources.get(R.string.help_getReady),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 18.sp,
                style = AppTextStyles.titleMedium
            )
        }
    }
}

@Composable
fun youWillGainSection(
    modifier: Modifier,
    i18nPrefix: String,
    title: String,
    textList: List<String>
) {
    // With a prefix of "abs_", the key is "abs_you_will_gain_title", and title is passed as the
    // default.
    val resolvedTitle = StringResources.getOrDefault(i18nPrefix + "you_will_gain_title", title)

    // Differs from whyYouNeedSection only in the key suffix and in passing 1 rather than 0 to
    // ContentLambda3.
    titledSection(modifier, resolvedTitle) { ContentLambda3(i18nPrefix, 1, textList)() }
}

@Composable
fun whyYouNeedSection(
    modifier: Modifier = Modifier,
    i18nPrefix: String,
    title: String,
    textList: List<String>
) {
    val resolvedTitle = StringResources.getOrDefault(i18nPrefix + "why_you_need_title", title)
    titledSection(modifier, resolvedTitle) { ContentLambda3(i18nPrefix, 0, textList)() }
}

@Composable
fun textListSection(modifier: Modifier, i18nPrefix: String, textList: List<String>) {
    // Each call site holds its own remembered copy of the plan pair, separate from the one in
    // settingsSection.
    val planState = remember { mutableStateOf(WorkoutPlanRepository.getInstance().getPlanTimesPair()) }
    titledSection(modifier, StringResources.get(R.string.instructions_label)) {
        // ComposeLambda is called directly with the current composer and 0, and 13 is passed
        // alongside the prefix, list and plan state.
        ComposeLambda(i18nPrefix, textList, planState, 13)(currentComposer, 0)
    }
}
