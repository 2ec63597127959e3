package app.workout3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import app.ui.effects.OverscrollConfig

/** OverscrollConfig's glow colour and draw padding under the compiled short names SettingsLambdaSelector kind 9 reads. */
val OverscrollConfig.a: Color
    get() = glowColor

val OverscrollConfig.b: PaddingValues
    get() = drawPadding
