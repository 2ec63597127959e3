package product

/** The store product under the name that DebugClickListener (the profile's product row, kind 4) imports. */
typealias ProductInfo = iap.ProductInfo
