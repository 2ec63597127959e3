package app.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles in Compose form, built on the same font family and text colour as
 * app.theme.TextStyles. Several names stand for one style; each caller keeps the name it uses.
 */
object AppTextStyles {

    /** The dark grey that every style draws its text in unless a caller copies another colour in. */
    private val textColor = Color(0xFF2F323A)

    /** One family for every style: the same font resources and weights as app.theme.TextStyles. */
    val fontFamily: FontFamily = FontFamily(
        Font(2131296265),
        Font(2131296268, FontWeight.W100),
        Font(2131296261, FontWeight.W200),
        Font(2131296262, FontWeight.W300),
        Font(2131296265, FontWeight.W400),
        Font(2131296263, FontWeight.W500),
        Font(2131296266, FontWeight.W600),
        Font(2131296258, FontWeight.W700),
        Font(2131296259, FontWeight.W800),
        Font(2131296256, FontWeight.W900),
    )

    private fun style(size: Int, weight: FontWeight, color: Color = textColor) =
        TextStyle(color = color, fontSize = size.sp, fontWeight = weight, fontFamily = fontFamily)

    // Bold display sizes
    val headline = style(24, FontWeight.Bold)
    val heading get() = headline
    val largeTitle get() = headline
    val display = style(24, FontWeight.ExtraBold)
    @get:JvmName("getDisplayAlias")
    val Display get() = display
    val number = style(24, FontWeight.Bold)
    val bold = style(18, FontWeight.Bold)
    val boldStyle get() = bold

    // Titles
    val title = style(18, FontWeight.SemiBold)
    @get:JvmName("getTitleAlias")
    val Title get() = title
    val titleStyle get() = title
    val titleText get() = title
    val titleMedium get() = title
    val semiBold get() = title
    val emphasis get() = title
    val emphasized get() = title
    val primary get() = title
    @get:JvmName("getPrimaryAlias")
    val Primary get() = title
    val primaryLabel get() = title
    val primaryStyle get() = title
    val subtitleStyle = style(16, FontWeight.SemiBold)

    // Body text
    val body = style(14, FontWeight.Medium)
    @get:JvmName("getBodyAlias")
    val Body get() = body
    val bodyStyle get() = body
    val bodyText get() = body
    val bodyTextStyle get() = body
    val bodyLarge = style(16, FontWeight.Medium)
    val medium get() = body
    val base get() = body
    val baseStyle get() = body
    val BASE_STYLE get() = body
    val default get() = body
    val contentStyle get() = body
    val fieldText get() = body
    val inputStyle get() = body
    val valueText get() = body
    val gradientLabel get() = body
    val button = style(14, FontWeight.Normal)
    val buttonStyle get() = button
    val buttonText get() = button
    val action get() = button
    val link get() = button

    // Labels, captions and secondary text
    val label = style(15, FontWeight.Normal)
    val labelStyle get() = label
    val labelText get() = label
    val plainLabel get() = label
    val regular get() = label
    val unit = style(12, FontWeight.Normal)
    val caption = style(15, FontWeight.Medium)
    @get:JvmName("getCaptionAlias")
    val Caption get() = caption
    val captionStyle get() = caption
    val secondary = style(13, FontWeight.Medium)
    @get:JvmName("getSecondaryAlias")
    val Secondary get() = secondary
    val secondaryText get() = secondary
    val secondaryLabel get() = secondary
    val secondaryStyle get() = secondary
    val messageStyle get() = secondary
    val note = style(12, FontWeight.Normal)
    val hint = style(14, FontWeight.Normal, Color(0xFFA6A9B0))
    val placeholder get() = hint

    // Spans for mixed text: a label part and a value part
    val labelSpanStyle = SpanStyle(color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    val valueSpanStyle = SpanStyle(color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
}
