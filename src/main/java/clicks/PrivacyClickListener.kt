package clicks

import android.content.Context
import android.view.View
import app.legal.LegalPages

/** The subscription pages' privacy-policy link (SubscribePrivacyView's privacy label, kind 4): opens the privacy page. */
class PrivacyClickListener(private val context: Context, private val kind: Int, private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        LegalPages.openPrivacyPolicy(context)
    }
}
