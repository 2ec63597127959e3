package screen

import app.screen.ScreenInfo

/** The screen's height class as the workout screens read it (com.bumptech.glide.ComposeParcelUtils). */
enum class ScreenType {
    /** Tall enough for the large layout (com.bumptech.glide.d_2.S). */
    LongType,

    /** Any shorter screen. */
    MediumType,
}

/**
 * The workout screens' size config (ComposeParcelUtils): the height class, whether the page is shown expanded (a state the
 * page sets; false until then), and compact = not the large layout (app.screen.ScreenInfo).
 */
object ScreenConfig {
    val screenType: ScreenType get() = if (com.bumptech.glide.d_2.S()) ScreenType.LongType else ScreenType.MediumType

    @JvmStatic
    var isExpanded: Boolean = false

    @JvmStatic
    fun isCompact(): Boolean = ScreenInfo.INSTANCE.isCompact()
}
