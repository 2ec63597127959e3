package app.callbacks

/**
 * Merged holder; each user reads its own fields: the two views that the guide's scale and pulse
 * animation listeners animate ([first], [second]), the media request whose [format] ResourceFactory
 * reads. TrackerConfig's merged Firebase component factory takes one as its container and reads
 * nothing of it.
 */
open class AnimatedViews {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var format: Any? = null
}
