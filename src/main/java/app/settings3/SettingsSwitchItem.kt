/*
 * Toggle row data: a title, a showLine flag, the current switch state and a CounterHolder.
 */
package app.settings3

import app.settings2.CounterHolder

data class SettingsSwitchItem(
    val title: String,
    val showLine: Boolean = true,
    val switchOn: Boolean,
    val switchListener: CounterHolder
)
