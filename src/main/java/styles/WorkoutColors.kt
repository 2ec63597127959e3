package styles

import androidx.compose.ui.graphics.Color

/** The workout pages' colours (com.bumptech.glide.ComposeParcelUtils): the pinned header's background and an image's placeholder while it loads. */
object WorkoutColors {
    val background = Color.White
    val placeholder = Color(0xFFEBEBEB)
}
