// Library name: Compose graphics' Brush.verticalGradient(colors) under the name the training-type page of app/exercise imports
// from app.graphics (the fade behind its bottom button).
package app.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun verticalGradientBrush(colors: List<Color>): Brush = Brush.verticalGradient(colors)
