package app.guide

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.animation.core.Animatable
import app.activities2.FeedbackViewModel
import app.anim.WelcomeScreens
import app.boost.BoostManager
import app.help.HelpSections
import app.json.AppUtils
import app.model.AccountInfoData
import app.model.PathInfoData
import app.review3.ReviewPage
import app.sticker.StickerPreviewContent
import app.sticker.StickerPreviewFragment
import app.review3.ShareScreenComponents
import app.review3.TrustpilotReviewUiState
import app.workout.info.ShowWorkoutInfo
import app.workout.review.WorkoutReviewComposables
import app.workout4.WorkoutActionViewModel
import androidx.lifecycle.MutableLiveData
import android.content.res.Resources
import life.enerjoy.justfit.feature.myplan.MyPlanDetailPageState
import guidemodel.GuideViewModel
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import workout2.FeedbackChip
import workout2.FeedbackType
import androidx.compose.animation.core.AnimationVector1D

/*
 * The composables that app.guide.ComposeLambda3 calls in compiled form (composer and changed flags last) and that their
 * objects hold only in source form or not at all, written here beside their caller as AuthScreenCalls does for
 * app.compose: each draws its arguments with the existing composables.
 */

/**
 * Kind 10: a help section of [title] and [subtitle] over its rows (label, text). The third form of textListSection
 * (HelpSectionsPage holds the (location, points) one).
 */
@Suppress("UNUSED_PARAMETER")
fun HelpSections.textListSection(
    modifier: Modifier,
    title: String,
    subtitle: String,
    rows: List<Pair<String, String>>,
    composer: Composer,
    changed: Int,
) = composer.callComposable {
    Column(modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, Modifier.padding(top = 4.dp), fontSize = 14.sp)
        for ((label, text) in rows) {
            Row(Modifier.padding(top = 8.dp)) {
                Text(label, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text(text, Modifier.padding(start = 8.dp), fontSize = 14.sp)
            }
        }
    }
}

/**
 * Kind 4 (WSGuideFragment's WSGuideScreen): the web-sales guide's first step, the welcome card of [route] with the
 * program's account answers; its next moves [viewModel]'s current step on to the route's next step. The
 * compiled call hands the path data and list too, which the welcome card does not show.
 */
@Suppress("UNUSED_PARAMETER")
fun WelcomeScreens.WelcomeContent(
    modifier: Modifier?,
    viewModel: GuideViewModel,
    route: PathConfig,
    pathData: PathInfoData,
    pathList: List<PathInfoData>,
    composer: Composer,
    changed: Int,
) = composer.callComposable {
    val accountInfo = BoostManager.getProgramResponse()?.accountInfo ?: AccountInfoData()
    WelcomeContent(modifier ?: Modifier, route.onboardingControl?.welcome?.firstOrNull(), accountInfo) {
        val steps = viewModel.items.value
        val next = steps.getOrNull(steps.indexOf(viewModel.currentStep) + 1)
        if (next != null) viewModel.currentStep = next
    }
}

/** Kind 14: the share page's review dialog is the prompt's review screen (ReviewPage: the same four arguments). */
@Suppress("UNUSED_PARAMETER")
fun ShareScreenComponents.shareDialog(
    state: TrustpilotReviewUiState,
    onOpenReview: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = composer.callComposable { ReviewPage(state, onOpenReview, onClose, modifier) }

/**
 * Kind 21, first part: one answer of the post-workout feedback question; a tap hands [item] to [onAction]. The answer
 * that the view model holds as its result is shown bold.
 */
@Suppress("UNUSED_PARAMETER")
fun WorkoutReviewComposables.ReviewContent(
    viewModel: FeedbackViewModel,
    item: FeedbackType,
    expanded: Boolean,
    onAction: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = composer.callComposable {
    Text(
        item.key,
        Modifier.fillMaxWidth().clickable { onAction(item) }.padding(16.dp),
        fontSize = 16.sp,
        fontWeight = if (viewModel.getResult() == item) FontWeight.Bold else FontWeight.Normal,
    )
}

/** Kind 21, second part: while the question is unfolded, the reason chips of the answer [item] (FeedbackChip by type). */
@Suppress("UNUSED_PARAMETER")
fun WorkoutReviewComposables.ReviewOptions(
    viewModel: FeedbackViewModel,
    item: FeedbackType,
    expanded: Boolean,
    composer: Composer,
    changed: Int,
) = composer.callComposable {
    if (expanded) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            for (chip in FeedbackChip.entries) {
                if (chip.type == item) Text(chip.id, Modifier.padding(vertical = 4.dp), fontSize = 13.sp)
            }
        }
    }
}

/** Kind 22: the feedback page's go-on button, faded by [alpha]; it acts once an answer is chosen. */
@Suppress("UNUSED_PARAMETER")
fun WorkoutReviewComposables.ActionLabel(
    viewModel: FeedbackViewModel,
    alpha: Animatable<Float, AnimationVector1D>,
    modifier: Modifier,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.callComposable {
    Button(onClick = onClick, modifier = modifier.alpha(alpha.value), enabled = viewModel.getResult() != null) {
        Text(stringResource(R.string.continue_text))
    }
}

/**
 * Kind 8: the plan detail page's action info panel is the workout action info page (app.workout.info.ShowWorkoutInfo,
 * the same fourteen arguments): the action's videos, name, name key and id, the view model that loads its details,
 * the panel's back, and its go-on button while the selected day is not past the target. The page's video list state
 * starts with the action's videos; the panel state is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun AppUtils.Companion.ShowWorkoutInfo(
    modifier: Modifier?,
    pageState: MyPlanDetailPageState,
    videos: List<String>,
    name: String?,
    nameKey: String?,
    actionId: String?,
    resources: Resources,
    viewModel: WorkoutActionViewModel?,
    onBack: () -> Unit,
    showActionButton: Boolean,
    onActionButtonClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = ShowWorkoutInfo(
    modifier, MutableLiveData(videos), videos, name, nameKey, actionId, resources, viewModel, onBack, showActionButton,
    onActionButtonClick, composer, changed, defaults,
)

/** Kind 16: the notification-permission step's content in the compiled form this hub calls (StickerPreviewContent). */
fun StickerPreviewFragment.renderContent(modifier: Modifier, onAllow: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
    StickerPreviewContent(modifier, onAllow, onClose, composer, changed)
