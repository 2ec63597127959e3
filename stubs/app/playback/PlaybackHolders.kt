// Stand-ins for a media library's internal holders (which ones is not known from the code) that DispatchRunnable
// kinds 12 and 13 touch: a controller whose listener is told the player went idle, and a pending-operation count.
package app.playback

class PlayerController(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onIdle()
    }
}

class PendingCounter {
    @JvmField var pendingCount: Int = 0
}
