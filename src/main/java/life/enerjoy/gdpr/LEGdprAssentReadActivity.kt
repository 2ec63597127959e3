/*
 * Shows an agreement page in a WebView with agree and decline buttons, and closes only through
 * those buttons. The choice reaches the optional callback first and then the activity result
 * (RESULT_OK or RESULT_CANCELED). The decline button is hidden when the ALERT_STYLE extra is 0 or
 * absent. Back presses are consumed, so the user must answer.
 */
package life.enerjoy.gdpr

import life.enerjoy.justfit.R
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import consent.AlertStyle
import navigation.addBackPressCallback
import screen.ScreenState
import base.BaseActivity

class LEGdprAssentReadActivity : BaseActivity() {

    companion object {
        /**
         * Same value as the default read in onCreate; a caller passing it gets a screen with no
         * decline button.
         */
        const val DEFAULT_ALERT_STYLE = 0
        private const val ALERT_STYLE = "ALERT_STYLE"
        private const val URL = "URL"
    }

    /**
     * Not set in this class; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenState: ScreenState

    /** Told the answer (true: agree) before the screen closes; the consent dialog's watcher sets it. */
    var callback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gdpr_assent_read)

        val agreeBtn: View = requireViewById(R.id.agree_btn)
        val declineBtn: View = requireViewById(R.id.decline_btn)
        val wvAgreement: WebView = requireViewById(R.id.wv_agreement)

        // A missing extra reads as 0, so decline is shown only when the caller passes a nonzero
        // style.
        val alertStyle = intent.getIntExtra(ALERT_STYLE, 0)
        AlertStyle.AGREE_STYLE.let {
            if (alertStyle == 0) {
                declineBtn.visibility = View.GONE
            }
        }
        // Without a URL extra the WebView stays blank but both buttons still work.
        intent.getStringExtra(URL)?.let {
            wvAgreement.loadUrl(it)
        }

        // The callback runs before finish(), while the activity is still alive.
        agreeBtn.setOnClickListener {
            callback?.invoke(true)
            setResult(Activity.RESULT_OK)
            finish()
        }
        declineBtn.setOnClickListener {
            callback?.invoke(false)
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Registering a handler with an empty body swallows the press instead of letting the
        // default behaviour finish the activity.
        onBackPressedDispatcher.addBackPressCallback(this) {
            // Back presses are ignored on this screen.
        }
    }
}
