package designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.style.AppTextStyles
import app.ui.theme.AppColors

/** The colours that the quiz home's workout rows read (app.core.AppUtils.WorkoutItem). */
object Palette {
    /** The image placeholder, an ARGB value: light grey. */
    const val Placeholder: Long = 0xFFE6E6E6

    /** The rows' arrow icon tint: mid grey. */
    val Icon: Color = Color(0xFF8A8A8A)
}

/** The text styles of the workout rows: the title, the caption under it and the highlighted calories. */
object Typography {
    val Title: TextStyle = AppTextStyles.titleStyle
    val Caption: TextStyle = AppTextStyles.caption
    val Highlight: SpanStyle = SpanStyle(color = AppColors.accent)
}
