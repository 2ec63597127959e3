// Library names: kotlinx.coroutines.channels under the renamed package channels.
package channels

typealias SendChannel = kotlinx.coroutines.channels.SendChannel<Any?>

/** kotlinx's BufferedChannel (internal) through its public interface. */
typealias BufferedChannel = kotlinx.coroutines.channels.Channel<Any?>

/** kotlinx's BufferOverflow (the policy of a full channel buffer). */
typealias BufferPolicy = kotlinx.coroutines.channels.BufferOverflow
