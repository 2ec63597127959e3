package app.clock

import app.base.EventHandler
import clock.ComponentHolder
import clock.EventListener

/**
 * The test-solution SDK's clock: whether a program (one run of the app in front) is live and how long it has run,
 * whether the device is online; it tells its listeners of program begin/end and its handlers when to sync.
 */
interface ClockSource {
    fun isOnline(): Boolean

    fun isLively(): Boolean

    /** Seconds the current program has run. */
    fun currentTime(): Double

    fun registerListener(listener: EventListener)

    fun registerHolder(holder: ComponentHolder)

    fun attach(holder: components.ComponentHolder)

    fun subscribe(handler: EventHandler)

    /** DeviceInfoReporter's name: an item listener that hears the clock's data-change events. */
    fun addListener(listener: listeners.ItemListener)
}
