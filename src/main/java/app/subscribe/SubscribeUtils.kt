/*
 * Helpers for subscribing: a Compose overlay that fades in a LoadingButton, and a mapping from
 * ProductInfo to SkuItemInfo built from the product's first pricing offer. launchSubscribe reads
 * the loading-page variant from remote config. It calls onFinish at once, or, for the Fast variant
 * with a free trial, posts (freeTrial, true) to the view model's loadingState and leaves onFinish
 * to a ResultObserver. The Fragment overload passes a BillingFacade purchase as that onFinish.
 */
package app.subscribe

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.e
import androidx.lifecycle.j
import iap.ProductInfo
import androidx.fragment.app.Fragment
import app.anim.details
import app.billing4.BillingFacade
import app.billing4.ReminderSource
import app.discount.DiscountResult
import components.LoadingButton
import app.config2.RemoteConfigReader
import app.sync.ResultObserver
import paywall.LoadingPageVariant
import subscribe.SkuItemInfo
import androidx.lifecycle.LifecycleOwner

@Composable
fun LoadingOverlay(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The Box always fills the screen, and the caller's modifier applies only to the centered
    // animated button.
    Box(modifier = Modifier.fillMaxSize()) {
        // visible starts false and the LaunchedEffect sets it true after the first composition, so
        // the button enters with a fade from alpha 0.4 and does not just appear.
        val visible = remember { mutableStateOf(false) }
        AnimatedVisibility(
            visible = visible.value,
            modifier = modifier.align(Alignment.Center),
            enter = fadeIn(animationSpec = tween(), initialAlpha = 0.4f),
            exit = fadeOut(),
        ) {
            LoadingButton(onClick = onClick)
        }
        LaunchedEffect(Unit) {
            visible.value = true
        }
    }
}


fun ProductInfo.toSubscriptionInfo(): SkuItemInfo {
    // Only the first offer counts: with none, price is 0, period "", month 1, freeTrial 0, and the
    // currency and offer token are "".
    val out = this.pricingOffers().firstOrNull()
    val price = out?.price() ?: 0F
    // The period comes from the first phase with a non-zero price, so a free trial phase priced 0
    // is skipped.
    val period = out?.pricePhases?.firstOrNull { it.price != 0F }?.period ?: ""
    // ISO-8601 periods map to months, and any other period, including "P1M" and "", counts as 1.
    val month = when (period) {
        "P1Y" -> 12
        "P6M" -> 6
        "P3M" -> 3
        else -> 1
    }
    val aliasKey = this.alias
    val freeTrial = out?.freeTrialDays() ?: 0
    val priceCurrencyCode = out?.currencyCode() ?: ""
    val productId = this.productId

    // The monthly price is truncated to cents: 59.99 over P1Y gives 5999 / 12 = 499.9, truncated
    // to 499, so 4.99.
    return SkuItemInfo(aliasKey,freeTrial,period,price,priceCurrencyCode,productId,month,((price * 100 / month).toInt() / 100f),out?.offerToken ?: ""
    )
}


fun launchSubscribe(product: ProductInfo, lifecycleOwner: LifecycleOwner, subscribeSharedViewModel: DiscountViewModel, onFinish: () -> Any?) {
    val out = product.pricingOffers().firstOrNull()
    val freeTrial = out?.freeTrialDays() ?: 0
    val s : String? = RemoteConfigReader.getString("issue-8xcmpub3d", "loading_page", "Default")

    // An unknown or null config value falls back to Default, just as in SubscribeStateHandler.
    val loadingPageVariant : LoadingPageVariant = try{
        if (s != null){
            LoadingPageVariant.valueOf(s)
        }else{
            LoadingPageVariant.Default
        }
    } catch (e: Exception) {
        LoadingPageVariant.Default
    }

    when (loadingPageVariant) {
        // Default shows no pre-loading step and goes straight to onFinish.
        LoadingPageVariant.Default -> onFinish()

        LoadingPageVariant.Fast -> {
            // Fast without a free trial also calls onFinish directly.
            if (freeTrial <= 0) {
                onFinish()
            } else {
                // With a trial, a Pair(freeTrial, true) goes to loadingState.j, the shape
                // SubscribeStateHandler reads at index 2, and onFinish is handed to a
                // ResultObserver registered via e, not called here.
                subscribeSharedViewModel.loadingState.j(freeTrial to true)
                subscribeSharedViewModel.loadingState.e(
                    lifecycleOwner,
                    ResultObserver(3, onFinish, subscribeSharedViewModel)
                )
            }
        }
    }
}

/**
 * The offer screens' purchase: the loading page as above, then the store's purchase of the
 * product's first offer as the store lists it (as the guide's purchase: the catalog's defaults name
 * no offer of the store) from [fragment]'s activity; [onResult] gets each DiscountResult
 * (DiscountEligible while the store's flow is open, then how it ended). A product that the store
 * lists without an offer starts no purchase.
 */
fun launchSubscribe(product: ProductInfo, fragment: Fragment, subscribeSharedViewModel: DiscountViewModel, onResult: (DiscountResult) -> Any?) {
    // fragment.viewLifecycleOwner throws IllegalStateException when the fragment has no view, so
    // this overload must be called while its view exists.
    launchSubscribe(product, fragment.viewLifecycleOwner, subscribeSharedViewModel) {
        BillingFacade.startPurchase(fragment.activity, product.productId, product.details, ReminderSource.InApp, onResult)
    }
}
