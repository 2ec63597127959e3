// Stands in for the MenuProvider entries of androidx.core's MenuHostHelper as app.workout.review.ValueHolder's inlined
// onPrepareMenu loop reads them: owner.onPrepareMenu() has the host's providers prepare the menu.
package menuhost

import android.view.Menu
import androidx.core.view.MenuHostHelper

class PrepareMenuProvider(private val host: MenuHostHelper, private val menu: Menu) {
    val owner: PrepareMenuProvider get() = this

    fun onPrepareMenu() = host.onPrepareMenu(menu)
}
