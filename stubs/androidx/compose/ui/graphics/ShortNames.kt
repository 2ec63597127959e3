// Library names: Compose's graphicsLayer modifier (androidx.compose.ui.graphics) under the short name
// a_2 that compiled-form code calls, handed on to the real one.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** graphicsLayer(block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    /**
     * graphicsLayer with the given scaleX, scaleY, alpha and rotationZ (mask bits 0, 1, 2 and 8 clear)
     * and shape (bit 11 clear); bit 12 clear clips to the shape. A set bit leaves its value at the default.
     */
    @JvmStatic
    fun b(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, rotationZ: Float, shape: Shape?, mask: Int): Modifier =
        modifier.graphicsLayer(
            scaleX = if (mask and 1 != 0) 1f else scaleX,
            scaleY = if (mask and 2 != 0) 1f else scaleY,
            alpha = if (mask and 4 != 0) 1f else alpha,
            rotationZ = if (mask and 0x100 != 0) 0f else rotationZ,
            shape = if (mask and 0x800 != 0 || shape == null) RectangleShape else shape,
            clip = mask and 0x1000 == 0,
        )
}
