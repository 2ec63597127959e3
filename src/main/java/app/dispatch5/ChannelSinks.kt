package app.dispatch5

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

/**
 * ChangeObserver kind 3 is LiveData.asFlow's observer: each observed value is offered to the
 * flow's producer channel (the producer scope, seen as its send channel).
 */
typealias ChannelSink = SendChannel<Any?>
typealias ChannelSinkImpl = ProducerScope<Any?>

/** Offers the value without suspending, as the observer runs on the main thread. */
fun ChannelSink.consume(value: Any?) {
    trySend(value)
}
