// Stands in for kotlinx.coroutines' channel send as compiled code checks it (DataStore's update actor, CoroutineTaskRunner
// kind 14): e_2 a channel whose e(element) is trySend, answering Unit when sent, j_2 when the channel is closed (a its
// cause), k_2 when the element was refused.
package cc

import kotlinx.coroutines.channels.Channel

class e_2(@JvmField val channel: Channel<Any?>) {
    fun e(element: Any?): Any {
        val result = channel.trySend(element)
        return when {
            result.isSuccess -> Unit
            result.isClosed -> j_2(result.exceptionOrNull())
            else -> k_2()
        }
    }
}

open class k_2

class j_2(@JvmField val a: Throwable?) : k_2()
