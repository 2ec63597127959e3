// Library names: Compose's GraphicsLayerScope properties set through Java-style setters as compiled code calls them
// (setAlpha, setScale = both scale axes, setTranslationY, setRotation = rotationZ), and graphics.PathFactory.create =
// a new Compose path (AndroidPath over an android.graphics.Path).
package graphics

import androidx.compose.ui.graphics.AndroidPath

fun androidx.compose.ui.graphics.GraphicsLayerScope.setAlpha(value: Float) {
    alpha = value
}

fun androidx.compose.ui.graphics.GraphicsLayerScope.setScale(value: Float) {
    scaleX = value
    scaleY = value
}

fun androidx.compose.ui.graphics.GraphicsLayerScope.setTranslationY(value: Float) {
    translationY = value
}

fun androidx.compose.ui.graphics.GraphicsLayerScope.setRotation(value: Float) {
    rotationZ = value
}

object PathFactory {
    @JvmStatic
    fun create(): AndroidPath = AndroidPath(android.graphics.Path())

    /** AndroidPath's rectangle check failing (a NaN side). */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** The platform direction of a Compose path direction. */
    @JvmStatic
    fun toAndroid(direction: androidx.compose.ui.graphics.Path.Direction): android.graphics.Path.Direction =
        if (direction == androidx.compose.ui.graphics.Path.Direction.Clockwise) android.graphics.Path.Direction.CW
        else android.graphics.Path.Direction.CCW

    /** toAndroid under the name graphics.AndroidPath's copy calls. */
    @JvmStatic
    fun toPathDirection(direction: androidx.compose.ui.graphics.Path.Direction): android.graphics.Path.Direction = toAndroid(direction)
}
