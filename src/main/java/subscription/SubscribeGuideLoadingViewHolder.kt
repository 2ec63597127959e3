package subscription

import org.libpag.PAGView

/**
 * Holds the guide paywall's loading animation (a PAG view): SubscribeGuideLoadingViewHolder$1 stops it, frees its cache
 * and lets go of it once its lifecycle owner is destroyed.
 */
class SubscribeGuideLoadingViewHolder {
    @JvmField
    var pagView: PAGView? = null
}
