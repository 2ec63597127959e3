/*
 * Shows the rate dialog over an otherwise empty activity. startRateActivity puts the source string
 * into the intent, and onCreate copies it into the dialog's arguments.
 */
package life.enerjoy.justfit.module.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import life.enerjoy.justfit.module.ratealert.RateAlertFragment

/** The debug menu's rate alert (DebugTestFragment "Navigate RateAlert"): the rate dialog over an empty screen, with its source. */
class RateAlertActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the dialog itself, so showing it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val dialog = RateAlertFragment()
            // The extra is null when the activity is started without startRateActivity.
            dialog.arguments = bundleOf(KEY_FROM to intent.getStringExtra(KEY_FROM))
            dialog.show(supportFragmentManager, "RateAlert")
        }
    }

    companion object {
        private const val KEY_FROM = "From"

        @JvmStatic
        fun startRateActivity(context: Context?, from: String) {
            // A null context starts nothing.
            context ?: return
            context.startActivity(Intent(context, RateAlertActivity::class.java).putExtra(KEY_FROM, from))
        }
    }
}
