package subscription

import app.billing5.AssetData
import app.common.Clock

/**
 * One subscription right of the signed-in account as the app server keeps it (an asset that LocalAssetStore holds),
 * as app.core.AppUtils.isSubscriptionActive checks it: its product, whether it is active (AssetData.isActive) and
 * whether its expiry time has passed.
 */
class Subscription(@JvmField val asset: AssetData) {
    fun getProductId(): String = asset.productId

    fun isActive(): Boolean = asset.isActive()

    fun isExpired(): Boolean = asset.expiresAt <= Clock.currentTimeMillis()
}
