// Library name: a kotlinx.coroutines Channel (the back handler's event channel) under the name EventChannel.
package channels

typealias EventChannel = kotlinx.coroutines.channels.Channel<Any?>
