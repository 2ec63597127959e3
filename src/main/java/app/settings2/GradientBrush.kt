package app.settings2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A left-to-right gradient over [colors] (the highlighted words of app.lambda.TextFieldComposables' annotated text). */
fun gradientBrush(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
