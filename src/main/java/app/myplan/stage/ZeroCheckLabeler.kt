/*
 * Labels a wheel item: 0 gets label and any other value gets label2, whatever kind is.
 */
package app.myplan.stage

import wheel.WheelLabeler

class ZeroCheckLabeler(val kind: Int, val label: String, val label2: String) : WheelLabeler {
    override fun label(item: Any): String {
        return when (kind) {
            0 -> if (item == 0) label else label2
            else -> if (item == 0) label else label2
        }
    }
}
