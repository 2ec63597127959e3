package app.db.query

/** The store's product under the name app.actions.StateSetter (kinds 14, 15) imports it: iap.ProductInfo. */
typealias ProductInfo = iap.ProductInfo
