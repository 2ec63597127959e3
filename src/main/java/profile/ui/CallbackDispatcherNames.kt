// Names that CallbackDispatcher's kinds call on other classes, in the forms the kinds call them (each hands on to
// the member that does the work).
package profile.ui

import app.database.DatabaseAccess
import app.plan.ui.PlanFragment
import app.plan2.MyPlanData
import app.placement.InAppPlacement
import app.subscribe.DiscountViewModel
import app.subscribe.SubscribeViewModel
import app.subscribe2.SubscribeDailyDiscountFragment
import app.subscribe2.SubscribeLuckyDrawFragment
import app.subscribe2.SubscribeNewcomerFragment
import app.util8.AppHelpers
import app.dialog.DialogTimingConfig
import app.dialog.QueuedDialog
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.justfit.module.subscribe.guide.SubscribeGuideVideoFragment

/** Kind 3: the plan page shows [data] as its selected plan (the view model's selectedPlanState, which the page draws). */
fun PlanFragment.showPlanData(data: MyPlanData) {
    viewModel.selectedPlanState.value = data
}

/** Kind 13: a deleted account's local records (achievements, statistics, weights, plans, exercises, activities) go. */
suspend fun AppHelpers.clear() = withContext(Dispatchers.IO) {
    DatabaseAccess.getDatabase().clearAllTables()
}

/** Kind 16: the guide's offer is refreshed for the page that asked; the guide's products don't depend on the placement. */
@Suppress("UNUSED_PARAMETER")
fun SubscribeViewModel.refreshGuide(placement: InAppPlacement) = refreshGuide()

/** Kind 19: a queued dialog's timing config. */
val QueuedDialog.timingConfig: DialogTimingConfig get() = dialogTimingConfig

/** Kind 20: the guide video page's offer view model (its delegate) and the offer-card event it posts. */
@Suppress("UNCHECKED_CAST")
val SubscribeGuideVideoFragment.viewModel: Lazy<DiscountViewModel> get() = viewModelDelegate as Lazy<DiscountViewModel>
val DiscountViewModel.events get() = showOfferIdCard

/** Kinds 27-29: a restore that succeeded makes the user a subscriber, so the offer page fades out and closes. */
fun SubscribeDailyDiscountFragment.onRestoreSuccess() = animateOut()
fun SubscribeLuckyDrawFragment.onRestoreSuccess() = fadeOutAndDismiss()
fun SubscribeNewcomerFragment.onRestoreSuccess() = fadeOutAndDismiss()
