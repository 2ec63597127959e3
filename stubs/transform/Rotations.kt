// Library name: Modifier.rotate(degrees) under the name ScreenContentLambda imports.
package transform

import androidx.compose.ui.draw.rotate

object Rotations {
    @JvmStatic fun rotate(modifier: androidx.compose.ui.Modifier, degrees: Float) = modifier.rotate(degrees)
}
