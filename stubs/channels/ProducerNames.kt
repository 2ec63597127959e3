// Stand-ins for kotlinx.coroutines channel internals as DataStore's file observer and update actor use them
// (app.dispatch.DispatchFunction kinds 1, 2): a producer's channel whose trySend answers ChannelFailure when it can't
// take the element, the blocking send task, and the actor's message queue (closeWith, tryReceive; ChannelResult.
// valueOrNull reads a received element or null).
package channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ChannelFailure(@JvmField val cause: Throwable?)

class ProducerChannel(@JvmField val channel: Channel<Unit>) {
    fun trySend(element: Unit): Any {
        val result = channel.trySend(element)
        return if (result.isSuccess) element else ChannelFailure(result.exceptionOrNull())
    }
}

class ChannelProducer(@JvmField val channel: ProducerChannel)

class BlockingSendTask(private val producer: ChannelProducer, private val element: Unit) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        producer.channel.channel.send(element)
        return Unit
    }
}

class BufferedQueue(@JvmField val channel: Channel<Any?>) {
    fun closeWith(cancel: Boolean, cause: Throwable?): Boolean {
        if (cancel) {
            channel.cancel(cause?.let { it as? java.util.concurrent.CancellationException ?: java.util.concurrent.CancellationException(it.message).apply { initCause(it) } })
            return true
        }
        return channel.close(cause)
    }

    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrNull() else ChannelFailure(result.exceptionOrNull())
    }
}

object ChannelResult {
    @JvmStatic fun valueOrNull(result: Any?): Any? = if (result is ChannelFailure) null else result
}
