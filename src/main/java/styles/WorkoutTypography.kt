package styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.style.AppTextStyles

/**
 * The workout pages' text styles (com.bumptech.glide.ComposeParcelUtils: the workout list's header, its action rows
 * and their texts), in the app's type family (app.style.AppTextStyles); callers set colours and sizes they change.
 */
object WorkoutTypography {
    val headerTitle: TextStyle = AppTextStyles.headline
    val itemTitle: TextStyle = AppTextStyles.title.copy(fontSize = 16.sp)
    val body: TextStyle = AppTextStyles.body
    val bodyBold: TextStyle = AppTextStyles.body.copy(fontWeight = FontWeight.Bold)
    val bodySmall: TextStyle = AppTextStyles.body.copy(fontSize = 12.sp)
}

/** The workout pages' colours: the pinned header's background and an image's placeholder while it loads. */
object WorkoutColors {
    val background = androidx.compose.ui.graphics.Color.White
    val placeholder = androidx.compose.ui.graphics.Color(0xFFEBEBEB)
}
