package life.enerjoy.justfit.lanvafen.bridelix

import androidx.lifecycle.LifecycleOwner
import analytics.Analytics
import app.activities2.ReviewViewModel
import app.billing4.BillingFacade
import kotlinx.coroutines.delay

// The shared workout view model's names that the first workout's done page calls (nothing else names
// them). They stay beside the page; the view model itself is app.activities2.ReviewViewModel.

/** The done page is shown: its view is logged as the first workout's other pages log theirs (ws_4min_..._viewed). */
fun ReviewViewModel.onDonePageShown() = Analytics.logEvent("ws_4min_done_page_viewed", null)

/** The purchases the page saw: the hash of the product names of the account's VIP assets (as the billing code keeps them). */
fun ReviewViewModel.getSkuHash(): String = BillingFacade.vipAssets().map { it.name }.sorted().hashCode().toString()

/**
 * The page's continue: after [delayMs], the done step runs (ai.plan.CoroutineTask kind 5):
 * the post-workout steps when they start, else the finish is signalled on the VIP or the regular workouts by the current
 * purchase state (PremiumState, i.e. the billing code's answer: unpaid under the store stand-in) and the workout closes.
 * [page], [skuHash] and [owner] are not read by that step.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ReviewViewModel.checkPurchaseAndLaunch(
    page: String, delayMs: Long, skuHash: String, owner: LifecycleOwner, fragment: BrideLixDoneFragment
) {
    delay(delayMs)
    ai.plan.CoroutineTask(5, 0, fragment).invoke(null as Any?)
}
