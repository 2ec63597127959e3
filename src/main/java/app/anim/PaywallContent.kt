/*
 * Builds an onboarding program header of animated title text, a row of preview images and a bottom
 * button. If no default path or workout is found, it skips straight to the next screen and shows
 * nothing. The workout comes from a local plan, or else from a two-step WorkoutLoader lookup. All
 * entrance animations start together once. A second overload takes a Composer and a changed mask
 * so callers outside composition can run the header.
 */
@file:JvmName("PaywallContent")
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.boost.BoostManager
import app.button.BottomActionButton
import app.style.AppTextStyles
import app.workout.Workout
import workout3.WorkoutLoader
import app.achievement.WorkoutPlanRepository
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

/**
 * 横向展示训练第一组中前5个动作对应的图片
 */
@Composable
fun showImageRow(modifier: Modifier, list: Workout) {
    // Held across recompositions. It takes at most five actions, and is empty when the workout has
    // no sets or the first set has no actions.
    val dataList = remember { list.sets.firstOrNull()?.actions?.take(5) ?: emptyList() }

    // There are five drawables, one per position, so any index below dataList.size (at most 5) is
    // in range.
    val zodiac = remember { listOf(
        R.drawable.shape_check_item_bg_normal,
        R.drawable.shape_check_item_bg_disabled,
        R.drawable.shape_check_item_bg_dark2,
        R.drawable.shape_check_item_bg_yellow,
        R.drawable.shape_check_item_bg_white
    ) }

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each image is picked by position only, so three actions show the first three drawables
        // whatever the actions are.
        items(dataList.size) { index ->
            Image(painter = painterResource(zodiac[index]), contentDescription = null)
        }
    }
}

@Composable
fun showProgramHeader(
    modifier: Modifier = Modifier,
    context: PathConfig.OnboardingControl.BrideLix?,
    gotoNextScreen: () -> Unit
) {
    // Picked once per composition lifetime. A null result navigates away through an effect instead
    // of during composition.
    val pathInfo = remember { BoostManager.selectDefaultPath() }

    if (pathInfo == null) {
        LaunchedEffect(Unit) { gotoNextScreen() }
        return
    }

    // 优先取本地计划中的第一个训练，否则通过 WorkoutLoader 查找
    val workout = remember {
        val programId = pathInfo.programId
        val plan = WorkoutPlanRepository.loadWorkoutFromAssets(programId)
        if (plan != null) {
            plan.workouts.firstOrNull()
        } else {
            // Takes the first workout from the lookup keyed by programId, then resolves that
            // workout's id in a second lookup.
            WorkoutLoader.findWorkout(4, programId)?.workouts?.firstOrNull()?.let { first ->
                WorkoutLoader.findWorkout(1, first.id)
            }
        }
    }
    // A missing workout skips the screen just as a missing path does.
    if (workout == null) {
        LaunchedEffect(Unit) { gotoNextScreen() }
        return
    }

    Box(modifier = modifier.fillMaxSize().background(Color.White)) {
        // The title starts 22 px lower and fully transparent, then slides up and fades in.
        val titleOffset = remember { Animatable(22f) }
        val titleAlpha = remember { Animatable(0f) }
        Column(
            modifier = Modifier
                .graphicsLayer {
                    alpha = titleAlpha.value
                    translationY = titleOffset.value
                }
                .padding(
                    start = 24.dp,
                    top = if (com.bumptech.glide.d_2.S()) 91.dp else 70.dp,
                    end = 24.dp
                )
        ) {
            // With no context, the title and description below render as empty strings.
            val title = context?.localizeTitle() ?: ""
            Text(
                text = title,
                color = Color.Black,
                fontSize = 30.sp,
                lineHeight = 35.sp,
                style = AppTextStyles.headline
            )

            val desc = context?.localizeDesc() ?: ""
            Text(
                text = desc,
                modifier = Modifier.padding(top = 4.dp),
                color = Color(76, 76, 76),
                fontSize = 14.sp,
                lineHeight = 21.sp,
                style = AppTextStyles.body
            )
        }

        // The preview starts at 90% scale and transparent, and its image row starts 120 px to the
        // left.
        val previewScale = remember { Animatable(0.9f) }
        val previewAlpha = remember { Animatable(0f) }
        val imageOffset = remember { Animatable(-120f) }
        ConstraintLayout(
            modifier = Modifier
                .graphicsLayer {
                    alpha = previewAlpha.value
                    scaleX = previewScale.value
                    scaleY = previewScale.value
                }
                .align(BiasAlignment(0f, 0.2f))
                .fillMaxWidth(1f)
        ) {
            showImageRow(
                Modifier.graphicsLayer { translationX = imageOffset.value },
                workout
            )
        }

        BottomActionButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = context?.localizeButtonText(),
            onClick = gotoNextScreen
        )

        // Keyed on Unit, this runs only on first composition. Each animation is launched
        // separately, so all five run at once with the default spec.
        LaunchedEffect(Unit) {
            launch { titleOffset.animateTo(0f) }
            launch { titleAlpha.animateTo(1f) }
            launch { previewScale.animateTo(1f) }
            launch { previewAlpha.animateTo(1f) }
            launch { imageOffset.animateTo(0f) }
        }
    }
}

/** showProgramHeader in the compiled form the Java content lambdas call (app.plan.recommend.ContentLambda kind 0, ComposeLambdaB):
 * a null modifier is the default one. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun showProgramHeader(
    modifier: Modifier?,
    context: PathConfig.OnboardingControl.BrideLix?,
    gotoNextScreen: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // A null modifier falls back to the plain Modifier. The composable lambda is invoked as a
    // function of Composer and Int, with 0 passed as the changed mask.
    val content: @Composable () -> Unit = { showProgramHeader(modifier ?: Modifier, context, gotoNextScreen) }
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
}
