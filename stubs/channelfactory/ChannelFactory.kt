// Library name: kotlinx's Channel(capacity, onBufferOverflow) as compiled code calls it with its defaults mask, under channelfactory.ChannelFactory.create.
package channelfactory

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object ChannelFactory {
    @Suppress("UNUSED_PARAMETER")
    fun create(capacity: Int, defaultsMask: Int, onBufferOverflow: BufferOverflow): Channel<Any?> = Channel(capacity, onBufferOverflow)
}
