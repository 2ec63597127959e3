// Stands in for Compose foundation's internal MagnifierNode as UiEffectCoroutine kind 0 runs its update loop: the
// channel that its draws signal on and the platform magnifier that it keeps up to date after each draw.
package app.ui.effects

import kotlinx.coroutines.channels.Channel

class MagnifierEffectNode {
    /** One signal per draw; null until the node is attached. */
    var drawSignals: Channel<Unit>? = null

    /** The magnifier shown now, null while none is. */
    var platformMagnifier: PlatformMagnifierHolder? = null
}

/** The shown platform magnifier (an android.widget.Magnifier, API 28 and later). */
class PlatformMagnifierHolder(val magnifier: Any)
