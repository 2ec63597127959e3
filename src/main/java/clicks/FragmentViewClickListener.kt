package clicks

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment's click on one of its views. Kind 8 (the activities page's goal editor) closes the editor without saving. */
class FragmentViewClickListener(val kind: Int, val fragment: Fragment, val target: View) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            8 -> (target.parent as? ViewGroup)?.removeView(target)
            else -> throw IllegalArgumentException("no click of kind $kind")
        }
    }
}
