/*
 * Drives a row of three NumberWheelViews looked up by id. setData stores the entity list and
 * configures the wheel at each entity's index, binding the views first if none are bound.
 * setSelectedList sets each wheel's default position and records that position with its display
 * text. Both lists are read index by index against the three wheels, so each may hold at most
 * three entries before indexing fails.
 */
package wheel

import android.content.Context
import android.widget.LinearLayout
import life.enerjoy.justfit.R
import life.enerjoy.justfit.view.wheel.NumberWheelView

class WheelPicker : WheelLayout {

    private var wheelViews: ArrayList<NumberWheelView> = ArrayList()

    private val entities: MutableList<WheelEntity> = ArrayList()
    private val selectedItems: MutableList<WheelSelectedData> = ArrayList()

    var onSelectedListener: OnWheelSelectedListener? = null

    constructor(context: Context) : super(context)

    /**
     * The !! calls throw if the layout lacks any of the three wheel ids.
     */
    override fun bindViews(context: Context) {
        wheelViews = arrayListOf(
            findViewById(R.id.wheel0)!!,
            findViewById(R.id.wheel1)!!,
            findViewById(R.id.wheel2)!!
        )
    }

    fun setData(dataList: List<WheelEntity>) {
        // Entities are data classes, so a list with equal contents skips all reconfiguration.
        if (dataList == entities) {
            return
        }
        entities.clear()
        entities.addAll(dataList)

        if (wheelViews.isEmpty()) {
            bindViews(context)
        }

        dataList.forEachIndexed { index, entity ->
            val wheel = wheelViews[index]
            val min = entity.min
            val max = entity.max
            wheel.apply {
                visibility = entity.visible
                setRange(min, max)
                textAlign = entity.contentAlign
                formatter = entity.formatter
                isCyclicEnabled = entity.isCyclic
                // A single-value range, such as min 0 and max 0, leaves the wheel disabled.
                isEnabled = min != max
                layoutParams = (layoutParams as? LinearLayout.LayoutParams)?.apply { weight = entity.weight }
            }
        }
        // Relayout is requested so that the visibility and weight changes take effect.
        requestLayout()
    }

    fun setSelectedList(list: List<Int>) {
        if (list != selectedItems) {
            selectedItems.clear()
            list.forEachIndexed { index, i ->
                val wheel = wheelViews[index]
                wheel.defaultPosition = i
                val item = wheel.getItem(i)
                // The text is empty for a missing item, the formatter's output when a formatter is
                // set (5 with TwoDigitFormatter gives "05"), and toString otherwise.
                val value = if (item == null) "" else wheel.formatter?.formatItem(item) ?: item.toString()
                selectedItems.add(WheelSelectedData(i, value))
            }
        }
    }
}
