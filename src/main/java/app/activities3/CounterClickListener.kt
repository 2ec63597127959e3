/*
 * On each click, steps a shared IntRef counter by 10 and shows the new value in label: mode 0
 * adds, and any other mode subtracts with a floor of 10.
 */
package app.activities3

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref.IntRef

class CounterClickListener(
    val counter: IntRef,
    val label: TextView,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                counter.element += 10
                label.text = counter.element.toString()
            }

            else -> {
                counter.element -= 10
                // Example: 15 minus 10 gives 5, which is raised to 10, and 20 minus 10 gives 10.
                if (counter.element <= 10) {
                    counter.element = 10
                }
                label.text = counter.element.toString()
            }
        }
    }
}
