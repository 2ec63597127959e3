/*
 * Acts as one function object whose behaviour is picked by the integer `kind` set at construction.
 * Each branch casts the three stored values and the `invoke` argument to the types that branch
 * expects. Kind 0 reacts to a tap offset in annotated text, and kind 1 adds plan items to a lazy
 * list. Kind 2 turns picker text into a `LocalTime`, and kind 3 handles a discount purchase result
 * for `SubscribeGuideFragment`. Any other kind attaches a lifecycle observer and returns a
 * `DisposeAction`. The caller must pair `kind` with matching argument types, or a cast throws
 * `ClassCastException`.
 */
package app.guide

import app.billing.failureReason
import app.chart.CurveContent
import app.effect.DisposeAction
import app.entry.SubscribeEntry
import app.experiment.CancelPageStyle
import app.experiment.PriceChangeStyle
import app.guide4.CloseRetainFragment
import app.plan.PlanItemContent
import app.plan.PlanSingletons
import app.plan.model.PlanDetail
import app.purchase.DiscountEligible
import app.purchase.DiscountResult
import app.purchase.ProductInfo
import app.purchase.PurchaseCancelled
import app.purchase.PurchaseFailure
import app.purchase.PurchaseSuccess
import app.subscribe.SubscribeEvents
import app.subscribe.SubscribeViewModelTask
import app.subscribe.trackCancel
import app.subscribe.trackError
import app.subscribe.trackFailure
import app.subscribe.trackPurchased
import app.subscribe.trackSuccess
import app.util10.DateUtils
import app.config2.RemoteConfigReader
import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import navhost.EntryVisibilityObserver
import kotlin.collections.firstOrNull
import kotlin.text.toIntOrNull
import java.time.LocalTime

class GuideActionHandler : (Any?) -> Any? {
    /**
     * Selects the branch in `invoke`; kinds 0 to 3 have their own branch, and every other value
     * falls to the observer branch.
     */
    val kind: Int
    /**
     * Holds a different type for each kind: `AnnotatedString`, `PlanDetail`, a callback, the
     * fragment, or a `NavBackStackEntry`.
     */
    val navGraph: Any?
    val checkoutRequested: Boolean
    /**
     * Also typed per kind: the resend action, the curve state, the PM label, the `ProductInfo`, or
     * the list of visible entries.
     */
    val selectCallback: Any?

    constructor(navGraph: Any?, checkoutRequested: Boolean, selectCallback: Any?, kind: Int) {
        this.kind = kind
        this.navGraph = navGraph
        this.checkoutRequested = checkoutRequested
        this.selectCallback = selectCallback
    }

    /**
     * Fixes kind 3 and types its parameters, so the purchase branch's casts on `navGraph` and
     * `selectCallback` cannot fail.
     */
    constructor(navGraph: SubscribeGuideFragment, selectCallback: ProductInfo, checkoutRequested: Boolean) {
        kind = 3
        this.navGraph = navGraph
        this.selectCallback = selectCallback
        this.checkoutRequested = checkoutRequested
    }

    /**
     * Same fields as the first constructor, with the first two parameters in the other order.
     */
    constructor(checkoutRequested: Boolean, navGraph: Any?, selectCallback: Any?, kind: Int) {
        this.kind = kind
        this.checkoutRequested = checkoutRequested
        this.navGraph = navGraph
        this.selectCallback = selectCallback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        // The returned value is `Unit` for kinds 0 to 3, and a `DisposeAction` only for the last
        // branch.
        return when (kind) {
            0 -> {
                // Click on the resend link of the annotated text.
                val text = navGraph as AnnotatedString
                val onResend = selectCallback as () -> Unit
                val offset = result as Int
                // Looks only at annotations tagged `"tap_resend"` whose range covers the single
                // tapped offset. The resend action runs only when such an annotation exists and
                // `checkoutRequested` is false.
                if (text.getStringAnnotations("tap_resend", offset, offset).firstOrNull() != null && !checkoutRequested) {
                    onResend()
                }
                Unit
            }

            1 -> {
                val plan = navGraph as PlanDetail
                val curveState = selectCallback as MutableState<*>
                val scope = result as LazyListScope
                // Items are added in a fixed order: curve, then the optional routine, then
                // content, then preview. Their keys must stay distinct within the list.
                scope.item(key = "PlanCurve", content = CurveContent(5, plan, curveState))
                // `checkoutRequested` decides whether the routine item is shown between the curve
                // and the content.
                if (checkoutRequested) {
                    scope.item(key = "PlanRoutine", content = PlanItemContent(plan, 0))
                }
                scope.item(key = "PlanContent", content = PlanItemContent(plan, 1))
                scope.item(key = "PlanPreview", content = PlanSingletons.preview)
                Unit
            }

            2 -> {
                val callback = navGraph as (Any?) -> Any?
                val pmLabel = selectCallback as String
                val selectedTextList = result as List<*>
                // A non-numeric hour falls back to 8.
                val hour = (selectedTextList[0] as String).toIntOrNull() ?: 8
                // With `checkoutRequested`, the list is read as 24-hour text and index 1 is
                // skipped. For example, `["x", "?", "5"]` gives 08:05. `LocalTime.of` throws for
                // an hour above 23 or a minute above 59.
                if (checkoutRequested) {
                    val minute = (selectedTextList[2] as String).toIntOrNull() ?: 0
                    val time = LocalTime.of(hour, minute)
                    callback(time)
                } else {
                    val minute = (selectedTextList[1] as String).toIntOrNull() ?: 0
                    // Otherwise the list is read as hour, minute, period. For example, `["7",
                    // "30", "PM"]` with a label of `"PM"` calls `toLocalTime(7, 30, true)`.
                    val isPm = selectedTextList[2] == pmLabel
                    callback(DateUtils.toLocalTime(hour, minute, isPm))
                }
                Unit
            }

            3 -> {
                val fragment = navGraph as SubscribeGuideFragment
                val product = selectCallback as ProductInfo
                val payload = result as DiscountResult

                // Set before any branching, so every result updates the flag: true only for
                // `DiscountEligible`, false for success, failure and anything else.
                fragment.subscribeViewModel.purchasing.value = payload.status is DiscountEligible

                val productConfig = fragment.guideViewModel.productConfig
                // The default `"OFF"` is used when the key is absent. A value that names no
                // `PriceChangeStyle` makes `valueOf` throw, which the catch turns into OFF.
                val priceChangeValue = RemoteConfigReader.getString("issue-8xcmpub3d", "price_change_style", "OFF")
                var priceChangeStyle = PriceChangeStyle.OFF
                try {
                    priceChangeStyle = if (priceChangeValue != null) PriceChangeStyle.valueOf(priceChangeValue) else priceChangeStyle
                } catch (e: Exception) {
                    // An unknown value keeps the style OFF.
                }
                val priceChangeEnabled = priceChangeStyle != PriceChangeStyle.OFF
                // Cast to `Boolean`, so this state must hold a non-null `Boolean` before a
                // discount result arrives.
                val waitingPageClosed = fragment.guideViewModel.waitingPage.closedState.value as Boolean

                val status = payload.status
                // Only success and `PurchaseFailure` results act here; any other status only
                // changes `purchasing` above.
                if (status == PurchaseSuccess) {
                    val productId = product.productId
                    // The first matching product id wins. Only the monthly, yearly and quarterly
                    // ids log extra events, and only when the price-change style is not OFF;
                    // `checkoutRequested` chooses the 2nd or 1st event.
                    if (productId == productConfig.monthlyProductId()) {
                        SubscribeEvents.log("guide_subscribe_success_month")
                        if (priceChangeEnabled) {
                            if (checkoutRequested) {
                                SubscribeEvents.log("guide_iap_month_success_2nd")
                            } else {
                                SubscribeEvents.log("guide_iap_month_success_1st")
                            }
                        }
                    } else if (productId == productConfig.yearlyProductId()) {
                        SubscribeEvents.log("guide_subscribe_success_year")
                        if (priceChangeEnabled) {
                            if (checkoutRequested) {
                                SubscribeEvents.log("guide_iap_year_success_2nd")
                            } else {
                                SubscribeEvents.log("guide_iap_year_success_1st")
                            }
                        }
                    } else if (productId == productConfig.quarterlyProductId()) {
                        SubscribeEvents.log("guide_subscribe_success_3months")
                        if (priceChangeEnabled) {
                            if (checkoutRequested) {
                                SubscribeEvents.log("guide_iap_3months_clicked_2nd")
                            } else {
                                SubscribeEvents.log("guide_iap_3months_clicked_1st")
                            }
                        }
                    } else if (productId == productConfig.halfYearProductId()) {
                        SubscribeEvents.log("guide_subscribe_success_6months")
                    } else if (productId == productConfig.yearlyRetainProductId()) {
                        SubscribeEvents.log("guide_iap_year_success_2nd")
                    } else if (productId == productConfig.monthlyRetainProductId()) {
                        SubscribeEvents.log("guide_iap_month_success_2nd")
                    } else if (productId == productConfig.quarterlyRetainProductId()) {
                        SubscribeEvents.log("guide_iap_3months_success_2nd")
                    }
                    // Tracking runs for every successful product, including one that matches none
                    // of the configured ids.
                    trackPurchased(product, false)
                    trackSuccess(product, SubscribeEntry.Guide)
                    // Logged only when both the checkout flag is set and the waiting page has been
                    // closed.
                    if (checkoutRequested && waitingPageClosed) {
                        SubscribeEvents.log("guide_iap_close_waitingpage_success")
                    }
                    // Runs last, after all success events are logged.
                    fragment.onSubscribed()
                } else if (status is PurchaseFailure) {
                    trackError(product, failureReason(status))
                    if (status == PurchaseCancelled) {
                        trackCancel(product, SubscribeEntry.Guide)
                    } else {
                        trackFailure(product, SubscribeEntry.Guide)
                    }
                    if (status == PurchaseCancelled) {
                        val cancelPageValue = RemoteConfigReader.getString("issue-8xcmpub3d", "cancel_page", "OFF")
                        var cancelPageStyle = CancelPageStyle.OFF
                        try {
                            cancelPageStyle = if (cancelPageValue != null) CancelPageStyle.valueOf(cancelPageValue) else cancelPageStyle
                        } catch (e: Exception) {
                            // An unknown value keeps the style OFF.
                        }
                        // The retain page needs a style other than OFF and `cancelPageShown` still
                        // false.
                        if (cancelPageStyle != CancelPageStyle.OFF && !fragment.guideViewModel.cancelPageShown) {
                            // The transaction is skipped when the fragment is not added.
                            // `commitAllowingStateLoss` lets the commit go through even after
                            // state has been saved.
                            if (fragment.isAdded) {
                                fragment.childFragmentManager.beginTransaction()
                                    .setCustomAnimations(life.enerjoy.justfit.R.anim.slide_in_right, life.enerjoy.justfit.R.anim.slide_out_left, life.enerjoy.justfit.R.anim.no_transition, life.enerjoy.justfit.R.anim.no_transition)
                                    .replace(2131362203, CloseRetainFragment(), null)
                                    .addToBackStack("javaClass")
                                    .commitAllowingStateLoss()
                            }
                            // The task is launched even when the transaction above was skipped
                            // because the fragment was not added.
                            val guideViewModel = fragment.guideViewModel
                            guideViewModel.viewModelScope.launch(block = SubscribeViewModelTask(guideViewModel, null, 1))
                        }
                    }
                }
                Unit
            }

            else -> {
                // Watches the lifecycle of a back stack entry while it is in the effect.
                val entry = navGraph as NavBackStackEntry
                // `checkoutRequested`, the visible entries and the entry all go to the observer.
                val visibleEntries = selectCallback as List<*>
                val observer = EntryVisibilityObserver(checkoutRequested, visibleEntries, entry)
                // The observer is attached before the dispose action is built, and that action
                // receives both the entry and the observer.
                entry.lifecycle.addObserver(observer)
                DisposeAction(15, entry, observer)
            }
        }
    }
}
