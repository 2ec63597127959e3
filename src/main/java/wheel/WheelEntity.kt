/*
 * Configures one picker wheel. WheelPicker applies each field to the wheel at the same list index.
 */
package wheel

import android.view.View

data class WheelEntity(
    val min: Int = 0,
    val max: Int,
    val visible: Int = View.VISIBLE,
    /**
     * 在LinearLayout的宽度占比
     */
    val weight: Float = 1f,
    val contentAlign: Int = 0,
    val isCyclic: Boolean = false,
    val formatter: WheelFormatter,
)
