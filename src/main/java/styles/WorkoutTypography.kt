package styles

import androidx.compose.ui.text.TextStyle
import app.theme.TextStyles

/**
 * The workout screens' text styles under the name com.bumptech.glide.ComposeParcelUtils reads them: the app's type scale
 * (app.theme.TextStyles): body, bodyBold, bodySmall = small, the header's title = title, an item's title = subtitle.
 */
object WorkoutTypography {
    val body: TextStyle get() = TextStyles.body
    val bodyBold: TextStyle get() = TextStyles.bodyBold
    val bodySmall: TextStyle get() = TextStyles.small
    val headerTitle: TextStyle get() = TextStyles.title
    val itemTitle: TextStyle get() = TextStyles.subtitle
}
