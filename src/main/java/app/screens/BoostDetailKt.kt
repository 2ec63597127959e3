/*
 * Renders a boost's detail screen: a scrolling list with a header that fades in as it scrolls, a
 * back control, a centred title, a bottom gradient and a start button when workouts exist.
 * boostDetailScreen collects BoostDetailViewModel's state and takes the workout list from it, and
 * boostDetailItems fills the list from that list. The bottom gradient box writes its measured
 * height into bottomBarHeight, and the next composition turns that height into the list's bottom
 * padding. The button hands the workouts and boost id to WorkoutSelectViewModel.emitWorkout, and
 * infoSection draws one bordered row of icon, label and value.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.justfit.R
import app.detail.ProfileComposables
import app.style.AppTextStyles
import app.theme.TextStyles
import app.ui.graphics.TextComposable
import app.ui.helpers.UiHelpers
import app.ui2.ComposeUtils
import app.workout4.WorkoutSelectViewModel
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining

/**
 * painter is a drawable id and contentDescription is a string resource id, shown as the faded
 * label above content; the image itself gets no accessibility description.
 */
@Composable
fun infoSection(
    painter: Int,
    contentDescription: Int,
    content: String,
    modifier: Modifier
) {
    // The border is added after the caller's modifier, so it is drawn at the size and placement
    // the caller sets.
    Row(
        modifier = modifier.border(
            1.dp, Color(0xFFEEEEEE),
            RoundedCornerShape(8.dp)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(painter),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 5.dp, top = 20.dp, bottom = 19.dp)
        )
        Column(
            modifier = Modifier
                .padding(start = 3.dp, top = 18.dp, end = 5.dp, bottom = 18.dp)
        ) {
            Text(
                text = stringResource(contentDescription),
                modifier = Modifier,
                style = TextStyles.body.copy(
                    color = Color.Black.copy(alpha = 0.5f),
                    fontSize = 12.sp
                )
            )
            Text(
                text = content,
                modifier = Modifier.padding(top = 2.dp),
                style = TextStyles.bodyBold.copy(
                    color = Color(0xFF120C3A),
                    fontSize = 15.sp
                )
            )
        }
    }

}
@Composable
fun boostDetailScreen(
    boost: BoostTraining,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    workoutRouteModel: WorkoutSelectViewModel,
    boostDetailViewModel: BoostDetailViewModel,
) {
    // collectAsState recomposes the screen on every new state, so workouts and the button follow
    // the view model.
    val boostDetailState: BoostDetailState by boostDetailViewModel.uiState.collectAsState()
    val dataInfo = boostDetailState.workout
    // workouts is null until the state carries a workout, and that null picks the smaller padding
    // below and hides the button.
    val workouts = dataInfo?.getWorkouts()

    val scrollState = rememberLazyListState()
    // Measured height of the bottom gradient area, in pixels.
    val bottomBarHeight = rememberSaveable { mutableIntStateOf(0) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The list's bottom padding is the gradient height minus 65dp or 33dp, floored at 54dp or
        // 86dp; e.g. a 143dp gradient gives 78dp without workouts and 110dp with them, while the
        // initial 0 gives 54dp or 86dp.
        val bottomPadding = if (workouts == null) {
            (UiHelpers.pxToDp(bottomBarHeight.intValue) - 65.dp).coerceAtLeast(54.dp)
        } else {
            (UiHelpers.pxToDp(bottomBarHeight.intValue) - 33.dp).coerceAtLeast(86.dp)
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(bottom = bottomPadding)
        ) {
            // workouts may still be null here, and boostDetailState is passed on together with it.
            boostDetailItems(boost, workouts, workoutRouteModel, boostDetailState)
        }
        // Header fades in as the list scrolls.
        val alpha = ComposeUtils.scrollProgress(scrollState, 300).coerceIn(0f, 1f)
        // Moves the back control left by up to 12dp as the header appears; at alpha 0.5 it sits
        // 6dp left.
        val backOffset = -12 * alpha

        Box(modifier = Modifier.fillMaxWidth()) {
            // The white bar behind the header fades in with alpha and spans the status bar plus
            // 58dp.
            Box(
                modifier = Modifier
                    .alpha(alpha)
                    .background(Color.White)
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(58.dp)
            )
            // A 40dp tap target with no ripple that calls onBack; it stays clickable at every
            // alpha.
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 20.dp, top = 6.dp)
                    .align(Alignment.CenterStart)
                    .offset(x = backOffset.dp)
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBack
                    )
            ) {
                // The first icon fades out linearly, e.g. at alpha 0.4 it shows at 0.6 while the
                // second is still hidden.
                Image(
                    painter = painterResource(id = R.drawable.help_more_vertical),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().alpha(1 - alpha)
                )
                // The tinted icon switches fully on once alpha passes 0.5 instead of fading.
                Image(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().alpha(if (alpha > 0.5f) 1.0f else 0.0f),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }
            // Falls back to an empty title when the detail or its name is null; the 70dp side
            // padding keeps it clear of the back control, which ends at 60dp.
            TextComposable(
                text = boost.detail?.boostName ?: "",
                translationKey = "fnnf_service=${boost.boostId}_boost_name",
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 70.dp, top = 6.dp, end = 70.dp)
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .alpha(alpha),
                style = AppTextStyles.title.copy(textAlign = TextAlign.Center),
                onTextLayout = {}
            )
        }

        // onSizeChanged comes before navigationBarsPadding and height, so the reported height
        // includes the navigation bar inset as well as the 119dp.
        Box(
            modifier = Modifier
                .onSizeChanged { bottomBarHeight.intValue = it.height }
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color(0x00FFFFFF), Color(0xF5FFFFFF))))
                .fillMaxWidth()
                .navigationBarsPadding()
                .height(119.dp)
        )
        // Both a null and an empty list hide the button.
        if (workouts != null && !workouts.isEmpty()) {
            ProfileComposables.ProfileSection(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = stringResource(2131952391),
                onClick = { workoutRouteModel.emitWorkout(workouts, boost.boostId) }
            )
        }
    }

}
