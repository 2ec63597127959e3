// Stand-in for Media3's merged load-event runnable (MediaSourceEventListener.EventDispatcher's): owner is the
// listener-and-handler pair (private in Media3 1.5.1: ListenerOwner stands in) whose listener gets the event.
package media

import android.os.Handler
import androidx.media3.exoplayer.source.MediaSourceEventListener

class ListenerOwner(@JvmField val handler: Handler, @JvmField val listener: MediaSourceEventListener)

class PlayerEventRelay(@JvmField val owner: ListenerOwner)
