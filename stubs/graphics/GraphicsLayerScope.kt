// Library name: Compose's GraphicsLayerScope, and its clip property set as compiled code calls it.
package graphics

typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope

fun androidx.compose.ui.graphics.GraphicsLayerScope.setClip(clip: Boolean) {
    this.clip = clip
}
