/*
 * Holds colours and one Int for the guide's progress visuals. GuideCanvasDrawer reads the two
 * progress colours, and backButtonColor may be null.
 */
package app.animation3

import androidx.compose.ui.graphics.Color

data class GuideFloatingStyle(
    val progressColor: Color,
    val progressBackgroundColor: Color,
    val progressSelectedDrawable: Int,
    val progressNodeBorderColor: Color,
    val titleColor: Color,
    val backButtonColor: Color?,
)
