// Stand-ins for Compose UI's internal PopupLayout as the popup's effect sets it up (app.dispatch.DispatchFunction kind 6):
// its position provider, the repositioning it does with it, and the effect's dispose result.
package popup

fun interface PositionProvider {
    fun position(anchorWidth: Int, anchorHeight: Int): Long
}

class PopupLayout(private val anchorWidth: Int, private val anchorHeight: Int) {
    var positionProvider: PositionProvider? = null
        private set
    var position = 0L
        private set

    fun setPositionProvider(provider: PositionProvider) {
        positionProvider = provider
    }

    fun updatePosition() {
        position = positionProvider?.position(anchorWidth, anchorHeight) ?: position
    }
}

class PopupDisposeResult
