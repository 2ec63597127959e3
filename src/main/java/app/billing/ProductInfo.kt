package app.billing

/** The paywalls' product under the name that MyPlanUpdateHandler (kind 6) imports: iap.ProductInfo. */
typealias ProductInfo = iap.ProductInfo
