// Library name: Compose's GraphicsLayerScope, and its clip property set as compiled code calls it.
package graphics

typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope

fun androidx.compose.ui.graphics.GraphicsLayerScope.setClip(clip: Boolean) {
    this.clip = clip
}

/** GraphicsLayerScope under the name GraphicsLayerReceiver. */
typealias GraphicsLayerReceiver = androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope under the name LayerScope (app.subscribe2.SwitchFunction1 kind 13's graphicsLayer block). */
typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
