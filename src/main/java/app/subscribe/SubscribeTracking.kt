package app.subscribe

import app.placement.InAppPlacement
import iap.ProductInfo

// A purchase's end as the guide paywall reports it (app.guide.GuideActionHandler kind 3), handed on to SubscribeEvents.

/** A guide purchase went through (Guide_Subscribe_Success; [isDiscount] adds the discount event). */
fun trackPurchased(product: ProductInfo, isDiscount: Boolean) = SubscribeEvents.trackSubscribeSuccess(product, isDiscount)

/** A purchase on the page [entry] went through (Subscribe_Success). */
fun trackSuccess(product: ProductInfo, entry: InAppPlacement) = SubscribeEvents.trackSubscribePageSuccess(product, entry)

/** A guide purchase failed for [reason] (Guide_Subscribe_Failed). */
fun trackError(product: ProductInfo, reason: String?) = SubscribeEvents.trackSubscribeFailed(product, reason)

/** The user left the store's purchase flow on the page [entry] (Subscribe_Try_But_Cancel). */
fun trackCancel(product: ProductInfo, entry: InAppPlacement) = SubscribeEvents.trackSubscribeTryButCancel(product, entry)

/** A purchase on the page [entry] failed (Subscribe_Fail). */
fun trackFailure(product: ProductInfo, entry: InAppPlacement) = SubscribeEvents.trackSubscribeFail(product, entry)
