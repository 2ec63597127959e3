package app.guide2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import M0.callComposable

/**
 * The guide's components in compiled form under their file's name (app.guide3 BadgeDialogContent/BadgeEmptyContent
 * call ComponentsKt.hintText/bottomButton): each hands on to the composable of ComponentsKt.kt with the given composer.
 * ComponentsKt is that file's JVM facade name, so Kotlin reaches these through the typealias below.
 */
typealias ComponentsKt = GuideComponentCalls

object GuideComponentCalls {
    /** The hint under a page's title: IconLabel(modifier, text). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun hintText(changed: Int, composer: Composer, modifier: Modifier, text: String) =
        composer.callComposable { IconLabel(modifier, text) }

    /**
     * The page's bottom button: ToggleButton(modifier, enabled, textRes, loading, clickEnabled, onClick); a set bit of
     * [default] leaves textRes (4), loading (8) or clickEnabled (16) at ToggleButton's default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun bottomButton(
        modifier: Modifier, enabled: Boolean, textRes: Int, loading: Boolean, clickEnabled: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = composer.callComposable {
        ToggleButton(
            modifier,
            enabled,
            if (default and 4 != 0) 2131952219 else textRes,
            if (default and 8 != 0) false else loading,
            if (default and 16 != 0) true else clickEnabled,
            onClick,
        )
    }
}
