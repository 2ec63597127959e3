/*
 * Handles two click actions, chosen by the constructor used: kind 0 moves onboarding on, and kind
 * 1 starts a purchase. The secondary constructors store their arguments untyped in first, second
 * and third, and invoke casts them back in the same order. For kind 0 the flag picks between
 * leaving the recommend page for the home route and skipping the current onboarding page. For kind
 * 1 the flag is passed on to the purchase result handler.
 */
package app.anim

import app.guide.GuideActionHandler
import app.plan.recommend.HomeRoute
import app.plan.recommend.Route
import app.product.ProductCatalog
import app.billing4.BillingFacade
import app.billing4.ReminderSource
import app.util8.AppHelpers
import analytics.AnalyticsEventBuilder
import onboarding.BodyProfileViewModel
import workout.start.OnboardingEvent
import subscribe.SkuReadyAction
import purchase.ProductInfo
import androidx.compose.runtime.MutableState
import coil.request.StringFormatter
import analytics.Analytics as EventTracker
import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment
import androidx.navigation.NavController
import java.util.LinkedHashMap
import com.google.firebase.crashlytics.core

/**
 * Click handler for the later/skip action of an onboarding page (kind 0)
 * and for the purchase on the subscribe guide (kind 1).
 */
class SubscribeGuideAction private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : () -> Unit {

    /** Later/skip action (kind 0). */
    constructor(isOnboarding: Boolean, viewModel: BodyProfileViewModel, pageName: MutableState<Any?>, navHostController: NavController) : this(0, isOnboarding, viewModel, pageName, navHostController)

    /** Purchase click (kind 1). */
    constructor(skus: SkuReadyAction, fragment: SubscribeGuideFragment, callbacks: ProductInfo, isOnboarding: Boolean) : this(1, isOnboarding, skus, fragment, callbacks)

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = first as BodyProfileViewModel
                val pageName = second as MutableState<Any?>
                val navController = third as NavController
                if (flag) {
                    // While the view model reports loading, the later click does nothing.
                    // Otherwise the event is logged, OnboardingEvent is posted and the step moves
                    // to HomeRoute.
                    if (!viewModel.loading.value) {
                        EventTracker.logEvent("ws_4min_recommend_page_later_clicked", null)
                        viewModel.eventLog.post(OnboardingEvent)
                        viewModel.currentStep = HomeRoute.INSTANCE
                    }
                } else {
                    // The current page must be a Route or the cast throws. Its name comes from
                    // valuesByType, or is an empty string when the route has no entry.
                    val route = pageName.value as Route
                    val bundle = AnalyticsEventBuilder.paramsOf(
                        "Page_name",
                        viewModel.valuesByType.getOrDefault(route, "") as String,
                        "Onboarding_Page_Skip",
                        "name"
                    )
                    // A null params bundle is replaced by an empty map, so the skip is still
                    // logged to Crashlytics before navigating to the next page.
                    val message = StringFormatter.format(
                        "Onboarding_Page_Skip",
                        bundle?.let { it.toMutableMap() } ?: LinkedHashMap(),
                        "event: ",
                        "Onboarding_Page_Skip",
                        "message"
                    )
                    AppHelpers.crashlytics.core.log(message)
                    OnboardingNavigator.navigateNext(viewModel, navController)
                }
            }
            else -> {
                val skuReadyAction = first as SkuReadyAction
                val fragment = second as SubscribeGuideFragment
                val callbacks = third as ProductInfo
                val annualProduct = ProductCatalog.yearProduct
                // The product is looked up by the selected sku id each time the click fires.
                val product = ProductCatalog.getProductById(skuReadyAction.selectedSkuItemInfo.skuId).current()
                // When no product is found the click does nothing. Otherwise requireActivity
                // throws if the fragment is no longer attached at click time.
                if (product != null) {
                    BillingFacade.startPurchase(
                        fragment.requireActivity(),
                        skuReadyAction.selectedSkuItemInfo.skuId,
                        product.details,
                        ReminderSource.Guide,
                        GuideActionHandler(fragment, callbacks, flag)
                    )
                }
            }
        }
    }
}
