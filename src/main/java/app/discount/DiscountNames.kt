package app.discount

/** A purchase that did not go through, under the name MultiCaseLambda (the my-plan banner's result) checks: DiscountDetails (ExpiredDiscount is the cancelled one). */
typealias DiscountOffer = DiscountDetails

/** The paywalls' product under the name MultiCaseLambda imports from this package: iap.ProductInfo. */
typealias ProductInfo = iap.ProductInfo
