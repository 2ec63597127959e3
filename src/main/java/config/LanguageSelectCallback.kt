/*
 * Applies a language picked from the language list and handles the result. In mode 0 it logs a
 * selection event to Crashlytics and stores the chosen code in LanguageSettings. It then reads the
 * current language before and after that write and compares the locales. If the locale changed, it
 * launches work on StringRepository's scope and passes it a handler that wraps a mode-1 instance
 * of this class. Otherwise it calls that handler directly with false.
 */
package config

import app.activities2.MultiStateSuspendLambda
import app.analytics.AnalyticsEventBuilder
import app.coroutine.context.DelayUtils
import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import app.language.LanguageAppliedCallback
import app.settings.LanguageSettings
import coil.request.StringFormatter
import com.google.firebase.crashlytics.logger
import app.ui2.ComposeUtils2
import app.util8.AppHelpers
import life.enerjoy.justfit.module.settings.lang.LanguageChooseFragment

/**
 * Mode 0 handles a language picked in [LanguageChooseFragment];
 * any other mode receives whether the change was applied and leaves the screen if not.
 */
class LanguageSelectCallback(
    @JvmField val fragment: LanguageChooseFragment,
    @JvmField val mode: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // The cast is unchecked, so in mode 0 the argument must be a DownloadRequest or
                // this throws ClassCastException.
                val language = arg as DownloadRequest
                val params = AnalyticsEventBuilder.buildParams(
                    "Language", language.code, "Profile_Settings_Language_Detail_Selected", "name"
                )
                val message = StringFormatter.eventMessage(
                    "Profile_Settings_Language_Detail_Selected",
                    params?.toMutableMap() ?: LinkedHashMap(),
                    "event: ",
                    "Profile_Settings_Language_Detail_Selected",
                    "message"
                )
                AppHelpers.getCrashlytics().logger.log(message)
                val activity = fragment.activity
                // This mode-1 callback receives the applied flag; false closes this screen (the list's activity).
                val completion = LanguageSelectCallback(fragment, 1)
                // When the fragment is detached and has no activity, only the log runs: the
                // setting is left unchanged and no handler is created.
                if (activity != null) {
                    val handler = LanguageAppliedCallback(12, activity, completion)
                    // This read has to happen before the write below, because the two reads
                    // bracket the change to selectedLanguage.
                    val currentLanguage = StringRepository.getCurrentLanguage().get()
                    LanguageSettings.selectedLanguage = language.code
                    val updatedLanguage = StringRepository.getCurrentLanguage().get()
                    // If the user picks the language already in use, both reads give the same
                    // locale, so nothing is launched.
                    if (currentLanguage.locale != updatedLanguage.locale) {
                        DelayUtils.launch(
                            StringRepository.scope,
                            null,
                            null,
                            MultiStateSuspendLambda(updatedLanguage, handler, null, 6),
                            3
                        )
                    } else {
                        // The handler gets false directly, without any launched work.
                        handler.invoke(false)
                    }
                }
            }
            else -> {
                // The argument must be a Boolean here. The safe call skips finish when the
                // activity is already gone.
                if (!(arg as Boolean)) fragment.activity?.finish()
            }
        }
    }
}
