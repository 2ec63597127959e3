// Library name: ContentDrawScope.drawContent() (y1.J_2) under its compiled short name b (`import y1.b`; SettingsLambdaSelector
// kind 6 draws the node's content).
package y1

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

fun ContentDrawScope.b() = drawContent()
