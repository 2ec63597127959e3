package clicks

import android.content.Context
import android.view.View
import app.legal.LegalPages

/** The subscription pages' terms-of-service link (SubscribePrivacyView's terms label, kind 4): opens the terms page. */
class TermsClickListener(private val context: Context, private val kind: Int, private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        LegalPages.openTermsOfService(context)
    }
}
