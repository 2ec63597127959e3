package app.channels

import kotlinx.coroutines.channels.Channel

/** A channel that its listeners' values are sent to (UiEffectCoroutine kind 1 drains it). */
class ListenerHolder(val channel: Channel<Any?> = Channel(Channel.UNLIMITED))
