// Library name: kotlinx.coroutines' ChannelFlow (produceImpl as g, in app.dispatch5's names) under ec.d_2.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package ec

typealias d_2 = kotlinx.coroutines.flow.internal.ChannelFlow<Any?>
