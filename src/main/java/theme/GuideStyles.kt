package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.style.AppTextStyles
import app.ui.theme.AppColors

/** The guide's accent (a selected choice's border, text and icon): the app's accent colour. */
val AccentColor: Color = AppColors.accent

/** The guide's text styles (app.guide2 components copy their sizes into them). */
val TitleTextStyle: TextStyle = AppTextStyles.title
val BodyTextStyle: TextStyle = AppTextStyles.body
val ButtonTextStyle: TextStyle = AppTextStyles.button
