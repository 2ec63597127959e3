package clicks

import android.view.View

/** Takes the taps on an overlay so that they don't reach the views under it (the profile photo's upload spinner). */
class ConsumingClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
