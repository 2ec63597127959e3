/*
 * Supplier that, on each invoke, returns the result of one of three calls on the activity, chosen
 * by type: 0, 1, or any other value.
 */
package app.main.ui

import androidx.lifecycle.d
import androidx.lifecycle.e
import androidx.lifecycle.g
import life.enerjoy.justfit.main.MainActivity

class MainActivityProvider(private val activity: MainActivity, private val type: Int) : () -> Any {
    override fun invoke() : Any {
        return when (type) {
            0 -> activity.d()
            1 -> activity.g()
            else -> activity.e()
        }
    }
}
