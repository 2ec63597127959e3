package app.subscribe

import V2.d0_2
import iap.ProductInfo

/** The purchase step under the object name that the my-plan banner (MyPlanUpdateHandler 6) calls it by. */
object SubscribeUtils {
    /** The loading page, then [onFinish]: the caller's own purchase (the top-level launchSubscribe). */
    fun purchase(product: ProductInfo, owner: d0_2, viewModel: DiscountViewModel, onFinish: () -> Any?) =
        launchSubscribe(product, owner, viewModel, onFinish)
}
