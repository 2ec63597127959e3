package app.feedback

import app.billing.SharedUtils
import store.asset.LocalAssetStore

/**
 * The user's purchased products as the feedback form lists them (FeedbackWebClient: purchased and subscription lines): the
 * product ids of the locally stored assets, comma separated; empty while none are stored. Written beside its only caller,
 * as SharedUtils' member form would put app.billing in wait for the asset store.
 */
fun SharedUtils.getOwnedProductIds(): String = LocalAssetStore.assets?.joinToString(",") { it.productId }.orEmpty()
