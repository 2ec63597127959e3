// Library names: kotlinx.coroutines.channels under the renamed package channels.
package channels

typealias SendChannel<E> = kotlinx.coroutines.channels.SendChannel<E>
