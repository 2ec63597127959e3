package billing

/** The paywalls' product under the name that plumbing's ActionDispatcher (kind 19) imports: iap.ProductInfo. */
typealias ProductInfo = iap.ProductInfo
