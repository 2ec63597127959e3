package app.main.tab

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** MainTabViewHolder under the name app.ui.selection.ListActionLambda gives it. */
typealias TabHolder = MainTabViewHolder

/**
 * The internal constructor limits creation to this module.
 */
class MainTabViewHolder internal constructor(
    val item: TabType,
    v: ConstraintLayout,
    t: TextView,
    i: ImageView,
    vi: View?
) {
    val itemView: ConstraintLayout = v
    val text: TextView = t
    val image: ImageView = i
    /**
     * Nullable, so callers must handle a missing container.
     */
    val container: View? = vi

    /** The compiled forms' names (MainLambda kind 4) of item, image and text. */
    val tabType: TabType get() = item
    val icon: ImageView get() = image
    val label: TextView get() = text

    /** Their names as app.ui.selection.ListActionLambda kind 2 (the tab holder list) reads them. */
    val type: TabType get() = item
    val view: View get() = itemView

    /**
     * Marks the tab's views selected or not, so that their state lists show the selected look.
     */
    fun setSelected(selected: Boolean) {
        itemView.isSelected = selected
        text.isSelected = selected
        image.isSelected = selected
    }
}
