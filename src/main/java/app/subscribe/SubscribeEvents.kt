/*
 * Records the purchase-flow analytics for the guide paywall, the in-app paywalls and the subscribe
 * pages, with one method per outcome. Each method builds a small parameter map with O_2.f, keyed
 * for example by the default locale's country, the product id, a discount style or a placement
 * value. It passes that map to StringFormatter.logEvent with the event name as both the first and
 * last argument, then writes "event: <name>" to the crashlytics log. Both the guide and in-app
 * success paths call trackIapSubscribeSuccess, which sets ts_all_subs, and then each sets
 * ts_user_viptype. The trailing log functions only forward to the track methods.
 */
package app.subscribe

import analytics.FirebaseAnalyticsHolder
import iap.ProductInfo
import core.AppCore
import gdpr.ConsentState
import gdpr.GdprManager
import java.util.Locale
import kotlin.collections.O_2
import app.discount.DiscountType
import app.config2.RemoteConfigReader
import app.util8.AppHelpers
import app.placement.InAppPlacement
import app.placement.InAppPlacement as SubscribePageType
import coil.request.StringFormatter

/**
 * Each event goes to the event log (StringFormatter.logEvent) and is also written to the app logger. Some events are
 * additionally sent to AppCore or Firebase.
 */
object SubscribeEvents {
    /** Logs the guide paywall's event [name] (as trackSubscribeSuccess logs its discount event). */
    fun log(name: String) = AppCore.trackEvent(name)

    fun trackRestoreFailed(reason: String?) {
        val locale = Locale.getDefault().country
        // A null reason is passed through unchanged here, whereas the failure methods below
        // replace null with an empty string.
        StringFormatter.logEvent(
            "Guide_Subscribe_Restore_Failed",
            "name",
            O_2.f(
                Pair("nation", locale),
                Pair("reason", reason)
            ),
            "Guide_Subscribe_Restore_Failed"
        )
        AppHelpers.crashlytics.log("event: Guide_Subscribe_Restore_Failed")
    }

    fun trackSubscribeClick(product: ProductInfo) {
        val locale = Locale.getDefault().country
        // The Firebase event is sent only when GDPR consent is ACCEPTED. The AppCore and event-log
        // calls happen either way.
        if (GdprManager.state == ConsentState.ACCEPTED) {
            FirebaseAnalyticsHolder.getInstance().client.logEvent("guide_subscribe_click_Android", null)
        }
        AppCore.trackEvent("guide_subscribe_click")
        StringFormatter.logEvent(
            "Guide_Subscribe_Click",
            "name",
            O_2.f(
                Pair("nation", locale),
                Pair("price", product.productId)
            ),
            "Guide_Subscribe_Click"
        )
        AppHelpers.crashlytics.log("event: Guide_Subscribe_Click")
    }

    fun trackSubscribeClose(product: ProductInfo) {
        val locale = Locale.getDefault().country
        // Here the product id goes under price_options rather than price, unlike the other guide
        // events.
        StringFormatter.logEvent(
            "Guide_Subscribe_Close",
            "name",
            O_2.f(
                Pair("nation", locale),
                Pair("price_options", product.productId)
            ),
            "Guide_Subscribe_Close"
        )
        AppHelpers.crashlytics.log("event: Guide_Subscribe_Close")
    }

    fun trackSubscribeFailed(product: ProductInfo, reason: String?) {
        val locale = Locale.getDefault().country
        // A null reason is logged as an empty string.
        StringFormatter.logEvent(
            "Guide_Subscribe_Failed",
            "name",
            O_2.f(
                Pair("nation", locale),
                Pair("price", product.productId),
                Pair("reason", reason ?: "")
            ),
            "Guide_Subscribe_Failed"
        )
        AppHelpers.crashlytics.log("event: Guide_Subscribe_Failed")
    }

    fun trackSubscribeSuccess(product: ProductInfo, isDiscount: Boolean) {
        val locale = Locale.getDefault().country

        // The discount event goes to AppCore only for discounted purchases, while
        // Guide_Subscribe_Success is logged in every case.
        if (isDiscount) {
            AppCore.trackEvent("guide_subscribe_success_discount")
        }

        StringFormatter.logEvent(
            "Guide_Subscribe_Success",
            "name",
            O_2.f(
                Pair("nation", locale),
                Pair("price", product.productId)
            ),
            "Guide_Subscribe_Success"
        )
        AppHelpers.crashlytics.log("event: Guide_Subscribe_Success")

        // The generic IAP success is logged with placement Guide, so ts_all_subs is set before
        // ts_user_viptype below.
        trackIapSubscribeSuccess(product, "Guide")

        val subscriptionInfo = product.toSubscriptionInfo()
        val monthNumber = subscriptionInfo.monthNumber
        // Order matters: the trial case must come before the plain 12-month case, which would
        // otherwise match first. A 12-month product with freePeriod above 0 gives
        // Guide_Year_Trail, and with 0 gives Guide_Year_NoTrail. Lengths other than 1, 3 or 12
        // give Others.
        val vipType = when {
            monthNumber == 1 -> "Guide_Month"
            monthNumber == 3 -> "Guide_Quarter"
            (monthNumber == 12 && subscriptionInfo.freePeriod > 0) -> "Guide_Year_Trail"
            monthNumber == 12 -> "Guide_Year_NoTrail"
            else -> "Others"
        }
        // Overwrites any ts_user_viptype set by an earlier purchase.
        RemoteConfigReader.setAttribute(vipType, "ts_user_viptype")
    }

    fun trackSubscribeView(product: ProductInfo) {
        val locale = Locale.getDefault().country
        AppCore.trackEvent("guide_subscribe_view")
        StringFormatter.logEvent(
            "Guide_Subscribe_View",
            "name",
            O_2.f(
                Pair("nation", locale),
                Pair("price", product.productId)
            ),
            "Guide_Subscribe_View"
        )
        AppHelpers.crashlytics.log("event: Guide_Subscribe_View")
    }

    fun trackInAppSubscribeClick(product: ProductInfo, discountType: DiscountType?, timing: InAppPlacement) {
        AppCore.trackEvent("iap_inapp_subscribe_click")
        // A null discount type is logged as an empty style. Timing is the placement's value.
        StringFormatter.logEvent(
            "InApp_Subscribe_Click",
            "name",
            O_2.f(
                Pair("style", discountType?.code ?: ""),
                Pair("price", product.productId),
                Pair("Timing", timing.value),
            ),
            "InApp_Subscribe_Click"
        )
        AppHelpers.crashlytics.log("event: InApp_Subscribe_Click")
    }

    /**
     * Unlike click and success, the style here cannot be null, and no AppCore event is sent.
     */
    fun trackInAppSubscribeClose(product: ProductInfo, style: DiscountType) {
        StringFormatter.logEvent(
            "InApp_Subscribe_Close",
            "name",
            O_2.f(
                Pair("style", style.code),
                Pair("price", product.productId)
            ),
            "InApp_Subscribe_Close"
        )
        AppHelpers.crashlytics.log("event: InApp_Subscribe_Close")
    }

    fun trackInAppSubscribeFailed(product: ProductInfo, discountType: DiscountType?, reason: String?) {
        StringFormatter.logEvent(
            "InApp_Subscribe_Failed",
            "name",
            O_2.f(
                Pair("style", discountType?.code ?: ""),
                Pair("price", product.productId),
                Pair("reason", reason ?: "")
            ),
            "InApp_Subscribe_Failed"
        )
        AppHelpers.crashlytics.log("event: InApp_Subscribe_Failed")
    }

    fun trackInAppSubscribeSuccess(product: ProductInfo, discountType: DiscountType?, timing: InAppPlacement) {
        // Follows the same pattern as the click event, then logs the generic success with
        // placement Inapp. ts_user_viptype becomes InApp whatever the product's length.
        AppCore.trackEvent("iap_inapp_subscribe_success")
        StringFormatter.logEvent(
            "InApp_Subscribe_Success",
            "name",
            O_2.f(
                Pair("style", discountType?.code ?: ""),
                Pair("price", product.productId),
                Pair("Timing", timing.value),
            ),
            "InApp_Subscribe_Success"
        )
        AppHelpers.crashlytics.log("event: InApp_Subscribe_Success")

        trackIapSubscribeSuccess(product, "Inapp")

        RemoteConfigReader.setAttribute("InApp", "ts_user_viptype")
    }

    fun trackInAppSubscribeView(product: ProductInfo, style: DiscountType, timing: InAppPlacement) {
        AppCore.trackEvent("iap_inapp_subscribe_view")
        StringFormatter.logEvent(
            "InApp_Subscribe_View",
            "name",
            O_2.f(
                Pair("style", style.code),
                Pair("price", product.productId),
                Pair("Timing", timing.value),
            ),
            "InApp_Subscribe_View"
        )
        AppHelpers.crashlytics.log("event: InApp_Subscribe_View")
    }

    fun trackSubscribeFail(product: ProductInfo, pageType: SubscribePageType) {
        // The subscribe-page events use subscribe_page and product_id as keys, with no country,
        // and send nothing to AppCore.
        StringFormatter.logEvent(
            "Subscribe_Fail",
            "name",
            O_2.f(
                Pair("subscribe_page", pageType.value),
                Pair("product_id", product.productId),
            ),
            "Subscribe_Fail"
        )
        AppHelpers.crashlytics.log("event: Subscribe_Fail")
    }

    fun trackSubscribePageSuccess(product: ProductInfo, pageType: SubscribePageType) {
        StringFormatter.logEvent(
            "Subscribe_Success",
            "name",
            O_2.f(
                Pair("subscribe_page", pageType.value),
                Pair("product_id", product.productId),
            ),
            "Subscribe_Success"
        )
        AppHelpers.crashlytics.log("event: Subscribe_Success")
    }

    fun trackSubscribeTryButCancel(product: ProductInfo, pageType: SubscribePageType) {
        StringFormatter.logEvent(
            "Subscribe_Try_But_Cancel",
            "name",
            O_2.f(
                Pair("subscribe_page", pageType.value),
                Pair("product_id", product.productId),
            ),
            "Subscribe_Try_But_Cancel"
        )
        AppHelpers.crashlytics.log("event: Subscribe_Try_But_Cancel")
    }

    fun trackIapSubscribeSuccess(product: ProductInfo, placement: String) {
        // Shared by the guide and in-app success paths. The product id becomes the ts_all_subs
        // attribute, replacing the value from any earlier success.
        StringFormatter.logEvent(
            "IAP_Subscribe_Success",
            "name",
            O_2.f(
                Pair("ProductID", product.productId),
                Pair("Timing", placement),
            ),
            "IAP_Subscribe_Success"
        )
        AppHelpers.crashlytics.log("event: IAP_Subscribe_Success")

        RemoteConfigReader.setAttribute(product.productId, "ts_all_subs")
    }

    /*
     * The my-plan banner's purchase result under the names MultiCaseLambda kind 4 logs it: a purchase that went through
     * is the in-app success at its moment ([logSource]) and the page's success ([logPlacement]); one that failed is the
     * in-app failure with its reason ([logDiscount]) and the page's cancel ([logExpiredPlacement]) or failure
     * ([logActivePlacement]).
     */
    fun logSource(product: ProductInfo, discountType: DiscountType?, timing: InAppPlacement) =
        trackInAppSubscribeSuccess(product, discountType, timing)

    /**
     * Forwards unchanged, so this logs Subscribe_Success with no AppCore event and no attribute
     * write.
     */
    fun logPlacement(product: ProductInfo, pageType: SubscribePageType) = trackSubscribePageSuccess(product, pageType)

    fun logDiscount(product: ProductInfo, discountType: DiscountType?, reason: String?) =
        trackInAppSubscribeFailed(product, discountType, reason)

    fun logExpiredPlacement(product: ProductInfo, pageType: SubscribePageType) = trackSubscribeTryButCancel(product, pageType)

    fun logActivePlacement(product: ProductInfo, pageType: SubscribePageType) = trackSubscribeFail(product, pageType)
}
