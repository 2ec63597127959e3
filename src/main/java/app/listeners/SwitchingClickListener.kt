package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.f_2
import life.enerjoy.justfit.R

/**
 * A page's click listener picked by [kind]: kind 7 is the guide's waiting-offer page's "Web" link (GuideWaitRetainFragment's
 * tv_web), which opens the guide's web-sales order page (R.id.action_guide_to_web_order, as the guide's end reaches it in
 * GuideActionHandler when web sales are on). The page gives no other hint of what the link opens.
 */
class SwitchingClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            7 -> f_2.J((target as Fragment).findNavController(), R.id.action_guide_to_web_order)
            else -> throw IllegalStateException("SwitchingClickListener kind $kind")
        }
    }
}
