package app.legal

import android.content.Context
import app.util9.AppUtils
import life.enerjoy.justfit.module.profile.web.ProfileWebActivity
import life.enerjoy.justfit.R

/**
 * The legal pages that the subscription pages link to (SubscribeInappFragment's terms and privacy texts), opened in
 * the app's web page: the privacy policy is the settings' one (setting_term_title_04 / setting_term_url_04).
 */
object LegalPages {
    fun openTermsOfService(context: Context) {
        ProfileWebActivity.openWebPage(context, AppUtils.getLocalizedString(R.string.terms_of_service),
            AppUtils.getLocalizedString(R.string.terms_of_service_url))
    }

    fun openPrivacyPolicy(context: Context) {
        ProfileWebActivity.openWebPage(context, AppUtils.getLocalizedString(R.string.setting_term_title_04),
            AppUtils.getLocalizedString(R.string.setting_term_url_04))
    }
}
