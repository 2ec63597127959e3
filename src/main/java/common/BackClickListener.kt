package common

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A screen's toolbar back arrow (HeartDetectFragment hands kind 12): a click goes back the way the
 * system back does, through the activity's back dispatcher.
 */
class BackClickListener(@JvmField val fragment: Fragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
