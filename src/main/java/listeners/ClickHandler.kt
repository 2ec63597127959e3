package listeners

import android.view.View
import androidx.fragment.app.Fragment

/** A click on one of the screens' buttons; [kind] says which, [target] is its screen. */
class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The rest screen's skip: the rest ends and the screen before it comes back.
            8 -> (target as Fragment).parentFragmentManager.popBackStack()
        }
    }
}
