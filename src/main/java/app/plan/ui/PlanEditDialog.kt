/*
 * Shows a full-screen bottom sheet for the current workout plan, with its cover image, name and a
 * progress ring, plus two action buttons. onCreateView resolves the default path through
 * BoostManager and loads the plan from DatabaseAccess. If either lookup fails, it dismisses and
 * returns no view. Otherwise it gathers the image URL and localized name and passes them, with the
 * plan's finishDays, to drawContent inside a Compose view. Taps outside the sheet or on the close
 * icon dismiss it, while the sheet body swallows its own taps so they never reach that outer
 * handler.
 */
package app.plan.ui

import ui.createComposeView
import life.enerjoy.justfit.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.achievement.WorkoutPlanRepository
import app.boost.BoostManager
import app.database.DatabaseAccess
import app.dialog.BaseDialogFragment
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui.graphics.TextComposable
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bumptech.glide.c_2

class PlanEditDialog: BaseDialogFragment() {
    override fun getName2() = "PlanEditDialog"
    override fun getTheme() = R.style.FullscreenBottomSlideDialog
    override fun getWindowAnimations() = R.style.DialogSlideFromBottomToTop

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When selectDefaultPath yields null, the run block dismisses and returns null from
        // onCreateView itself, so no view is built at all.
        val planId = BoostManager.selectDefaultPath() ?: run { dismissSafely(); return null }

        // A missing plan for the path takes the same dismiss-and-return-null route. Both checks
        // come before requireContext, so nothing is composed for an unusable path.
        val currentPlan = DatabaseAccess.findPlan(planId.path) ?: run { dismissSafely(); return null }
        // loadContentForPath may give null, in which case the entrance URL falls back to an empty
        // string rather than null.
        val brideLix = BoostManager.loadContentForPath(planId)

        val brideLixImageUrl = brideLix?.entranceUrl ?: ""
        // Every link in this chain is a safe call, so a missing route, config, page config or
        // description at any level leaves the name empty instead of throwing.
        val name = BoostManager.findRouteByPath(planId.path)?.contentConfig?.pageConfig?.planDetailPageDescription?.localizePlanName(planId.path) ?: ""

        // requireContext throws if the fragment is not attached, and it is reached only after both
        // lookups have succeeded.
        val context = requireContext()
        return createComposeView(context) {
            // The first button goes on to the weekly schedule, the second to the plan's reset
            // confirm (NavigationAction 0 and 1, as ComposeLambda3 kind 7 hands them); each closes
            // this sheet first.
            drawContent(
                name = name,
                defaultImageUrl = brideLixImageUrl,
                completedWorkouts = currentPlan.finishDays,
                onStartPlan = NavigationAction(this, 0) as () -> Unit,
                onEditPlan = NavigationAction(this, 1) as () -> Unit
            )
        }
    }

    @Composable
    fun drawContent(
        name: String,
        defaultImageUrl: String,
        completedWorkouts: Int,
        onStartPlan: () -> Unit,
        onEditPlan: () -> Unit
    ){
        // remember has no keys, so getPlanTimesPair runs once when drawContent enters composition
        // and its pair is reused on every recomposition. Nothing here reassigns the state, so the
        // ring's maximum stays fixed while the sheet is shown.
        val times by remember {
            mutableStateOf(WorkoutPlanRepository.instance.getPlanTimesPair())
        }
        // The outer box fills the screen, so any tap that lands outside the sheet reaches this
        // handler and dismisses the dialog.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickableDefaults(
                    onClick = {
                        dismissSafely()
                    },
                )
        ) {
            // clickableDefaults comes first in the chain, so its hit area also covers the
            // navigation bar padding and the background. A tap anywhere on the sheet is therefore
            // consumed here and never dismisses the dialog.
            Box (
                modifier = Modifier
                .clickableDefaults(
                    onClick = {
                        // Consume the click to prevent it from propagating to the parent
                    },
                )
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            ) {

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextComposable(
                        text = stringResource(id = R.string.start_your_free_plan),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 22.dp, bottom = 28.dp),
                        style= AppTextStyles.regular.copy(
                            color = Color.Black, fontSize = 18.sp
                        )
                    )
                    TextComposable(
                        text = stringResource(id = R.string.current_workout),
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(start = 24.dp, bottom = 11.dp),
                        style= AppTextStyles.regular.copy(
                            color = Color(18, 12, 58), fontSize = 18.sp
                        )
                    )
                    // The card fills the width less 20dp on each side, and aspectRatio sets its
                    // height to width divided by 2.147436. For example, a 320dp-wide card is about
                    // 149dp tall. The clip rounds the corners of the image and of the text and
                    // ring drawn over it.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .aspectRatio(2.147436f)
                            .clip(RoundedCornerShape(8.dp))
                    ) {
                        // The image fills the whole card. The icon_exercise placeholder shows
                        // while the URL loads, and crossfade is off, so the loaded image replaces
                        // it without a fade.
                        Image(
                            painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(
                                    LocalContext.current
                                ).apply {
                                    data(defaultImageUrl)
                                    placeholder(R.drawable.icon_exercise)
                                    crossfade(false)
                                }.build()
                            ),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize()
                        )
                        // The plan name is drawn in white over the top-start corner of the image
                        // and wraps within the width set here, with a fixed 22sp line height.
                        TextComposable(
                            text = name,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(start = 16.dp, top = 16.dp)
                                .width(c_2.x(169)),
                            style= AppTextStyles.regular.copy(
                                color = Color.White, fontSize = 17.sp, lineHeight = 22.sp
                            )
                        )

                        // value is capped at times.first so the ring never shows more than its
                        // maximum. With times.first = 12, 15 completed workouts show as 12, while
                        // 5 show as 5. Values below zero are passed through unchanged.
                        ProgressRing(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(start = 20.dp, bottom = 23.dp)
                                .width(136.dp),
                            max = times.first,
                            value = if(completedWorkouts <= times.first) completedWorkouts else times.first,
                            spacing = 4,
                            size = 16.dp,
                        )
                    }

                    // padding is applied before clickableWithFocus, so the 40dp top gap and the
                    // side margins are not tappable. Only the 60dp orange bar invokes onStartPlan.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 40.dp)
                            .clickableWithFocus(onClick = { onStartPlan.invoke() })
                            .height(60.dp)
                            .background(ColorPalette.Orange, RoundedCornerShape(8.dp))
                    ) {
                        TextComposable(
                            text = stringResource(id = R.string.start_your_plan),
                            style = AppTextStyles.regular.copy(
                                color = Color.White, fontSize = 16.sp,
                            ),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    // This outlined button mirrors the one above but calls onEditPlan. Its
                    // horizontal and vertical padding also sit outside the clickable area, and the
                    // 21dp bottom padding spaces it from the sheet's lower edge.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(top = 11.dp, bottom = 21.dp)
                            .clickableWithFocus(onClick = { onEditPlan.invoke() })
                            .fillMaxWidth()
                            .height(60.dp)
                            .border(1.dp, ColorPalette.Orange, shape = RoundedCornerShape(8.dp))
                    ) {
                        TextComposable(
                            text = stringResource(id = R.string.choose_other_plan),
                            style = AppTextStyles.regular.copy(
                                color = ColorPalette.Orange, fontSize = 16.sp,
                            ),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
                // Close button in the top end corner of the sheet
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 12.dp)
                        .clickableDefaults(
                            onClick = {
                                dismissSafely()
                            },
                        )
                        .size(40.dp)
                ) {
                    // The 28dp icon is centred in the 40dp box, so the tap target that dismisses
                    // the sheet is larger than the visible icon.
                    Image(
                        painter = painterResource(id = R.drawable.plan_choose),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(28.dp)
                    )
                }
            }
        }
    }

    companion object {
        /** The no-flags value that NavigationAction reads before it dismisses the dialog. */
        const val NONE = 0
    }
}
