package billing

/** The paywalls' product under the name that app.actions.ActionDispatcher (kind 19) imports: iap.ProductInfo. */
typealias ProductInfo = iap.ProductInfo
