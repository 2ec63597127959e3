/*
 * Runs a step-by-step onboarding flow. LoadingContent shows the step screens in a navigation host
 * under a top bar that holds a progress bar and a tappable label. Both the host's callback and a
 * tap on the label call selectNextItem. selectNextItem moves the view model's currentStep to the
 * next entry in its steps list and navigates to that route. Past the last step it emits
 * WorkoutStart and sets currentStep to HomeRoute without navigating. currentStep is the state both
 * functions share, and the back stack is used to tell which step is on screen.
 */
package app.anim

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.config3.TagLogger
import app.detail.StepProgressBar
import app.model.AccountInfoData
import app.model.PathInfoData
import app.plan.recommend.HomeRoute.INSTANCE as HomeRoute
import app.plan.recommend.OnboardingNavHost
import app.plan.recommend.BrideLixRecommendRoute.INSTANCE as OnboardingScreen
import app.plan.recommend.StartRoute.INSTANCE as StartRoute
import app.style.AppTextStyles
import app.ui.modifier.appClickable
import app.util.Logger2
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import onboarding.BodyProfileViewModel
import workout.start.WorkoutStart
import androidx.compose.ui.graphics.Color

/**
 * Fills the screen with a white box and calls gotoNextScreen once, when it first enters
 * composition. LaunchedEffect keyed on Unit does not run again on recomposition.
 */
@Composable
fun autoAdvance(modifier: Modifier = Modifier, gotoNextScreen: () -> Unit) {
    Box(Modifier.fillMaxSize().background(Color.White, graphics.H_2.a))
    LaunchedEffect(Unit) {
        gotoNextScreen()
    }
}

@Composable
fun LoadingContent(
    modifier: Modifier = Modifier,
    viewModel: BodyProfileViewModel,
    config: PathConfig,
    pathInfo: PathInfoData,
    accountInfo: AccountInfoData
) {
    val navController = rememberNavController()
    // The back stack entry is read as state, so currentRoute below recomputes whenever navigation
    // changes the top destination.
    val backStackEntry = navController.currentBackStackEntryAsState()
    // Step whose route matches the destination currently on top of the back stack.
    val currentRoute = remember {
        // Matches the top destination's route against each step's name(). It falls back to
        // viewModel.currentStep when nothing matches, for example while the back stack entry is
        // still null.
        derivedStateOf {
            viewModel.steps.value.firstOrNull { it.name() == backStackEntry.value?.destination?.route }
                ?: viewModel.currentStep
        }
    }
    // Picks between the two top-bar layouts below and also gates the label's click handling.
    val isOnboardingScreen = currentRoute.value == OnboardingScreen
    Box(Modifier.fillMaxSize()) {
        OnboardingNavHost(Modifier, navController, viewModel, config, pathInfo, accountInfo) {
            selectNextItem(viewModel, navController)
        }
        Row(
            Modifier
                .padding(top = if (com.bumptech.glide.d_2.S()) 57.dp else 41.dp)
                .fillMaxWidth()
                .height(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On the onboarding screen a spacer of the same weight takes the progress bar's place,
            // so the label stays at the right edge.
            if (!isOnboardingScreen) {
                StepProgressBar(Modifier.padding(start = 22.dp, end = 15.dp).weight(1f), viewModel)
            } else {
                Spacer(Modifier.weight(1f))
            }
            // On the onboarding screen the label can be tapped only while isBusy is false.
            // Elsewhere it is always enabled, but on StartRoute onClick does nothing, because it
            // advances only on the onboarding screen or on a route other than StartRoute.
            Box(
                Modifier
                    .appClickable(
                        enabled = !isOnboardingScreen || !viewModel.isBusy.value,
                        onClick = {
                            if (isOnboardingScreen || currentRoute.value != StartRoute) {
                                selectNextItem(viewModel, navController)
                            }
                        }
                    )
                    .padding(end = 16.dp)
                    .fillMaxHeight()
            ) {
                if (isOnboardingScreen) {
                    Text(
                        text = stringResource(R.string.onboarding_loading_title),
                        modifier = Modifier.padding(horizontal = 3.dp).align(Alignment.Center),
                        color = Color.Black.copy(alpha = 0.5f),
                        fontSize = 14.sp,
                        style = AppTextStyles.primaryLabel
                    )
                } else {
                    // On StartRoute the text stays in the layout but is drawn transparent, so the
                    // box keeps its size while a centered 32 dp loading image is shown in its
                    // place.
                    Text(
                        text = stringResource(2131952259),
                        modifier = Modifier.padding(horizontal = 3.dp).align(Alignment.Center),
                        color = if (currentRoute.value == StartRoute) Color.Transparent else Color.Black.copy(alpha = 0.5f),
                        fontSize = 14.sp,
                        style = AppTextStyles.secondaryLabel
                    )
                    if (currentRoute.value == StartRoute) {
                        Image(
                            painter = painterResource(R.drawable.person_animation_body_profile_generate_loading),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center).size(32.dp)
                        )
                    }
                }
            }
        }
    }
    // The empty handler consumes system back presses while this content is composed, so back never
    // pops a step.
    BackHandler {}
}

/**
 * Advances one step using the view model's currentStep, not the back stack.
 */
fun selectNextItem(viewModel: BodyProfileViewModel, navController: NavHostController) {
    val currentNavStep = viewModel.currentStep
    val list = viewModel.steps.value
    val index = list.indexOf(currentNavStep)
    // With steps [A, B, C], a current step of B gives index 1 and next step C. A current step of C
    // is the last index and gives null, as does a current step missing from the list (index -1).
    val nextStep = if (index != -1 && index != list.lastIndex) list[index + 1] else null

    if (Logger2.enabled) {
        TagLogger.logger.d(currentNavStep.toString())
    }
    // At the end of the list nothing is navigated. The event is emitted and currentStep becomes
    // HomeRoute, while progress keeps its last value.
    if (nextStep == null) {
        viewModel.events.tryEmit(WorkoutStart)
        viewModel.currentStep = HomeRoute
    } else {
        viewModel.currentStep = nextStep
        viewModel.progress.value = viewModel.computeProgress()
    }
    if (Logger2.enabled) {
        TagLogger.logger.d(nextStep.toString())
    }

    // Navigation happens after currentStep is updated, using the step's name() as the route.
    if (nextStep != null) {
        navController.navigate(nextStep.name())
    }
}
