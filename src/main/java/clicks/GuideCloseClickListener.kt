package clicks

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Leaves a retain offer shown over the guide's paywall (CloseRetainFragment's continue text, kind 5): the offer's
 * fragment is popped off its manager's back stack, without the close tracking of its close button.
 */
class GuideCloseClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.parentFragmentManager.popBackStack()
    }
}
