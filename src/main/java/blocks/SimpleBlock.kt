package blocks

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Two small blocks of app.helpers.AppUtils' socialLoginButtons (kind is the R8 class-merge tag):
 * 8 is the default onExpandChanged, which ignores the new value; 9 is the section's graphicsLayer
 * block, which clips the section so that its rows, shifted while it opens or closes, stay inside it.
 */
class SimpleBlock(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 9) {
            (value as GraphicsLayerScope).clip = true
        }
    }
}
