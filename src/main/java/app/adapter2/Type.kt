/*
 * Pairs a registered item class with the delegate that creates and binds its holders.
 */
package app.adapter2

import app.playback.PlayerDelegate
import app.settings2.CounterHolder

data class Type(
    val clazz: Class<*>,
    val delegate: PlayerDelegate,
    val linker: CounterHolder
)
