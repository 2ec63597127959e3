package language

import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import life.enerjoy.justfit.module.settings.lang.LanguageChooseFragment
import life.enerjoy.justfit.module.settings.lang.LanguageListActivity

/**
 * The language list's pick (kind 0), as LanguageChooseFragment's own content handles it: the host hears of
 * it first, then StringRepository switches language and the activity finishes.
 */
class LanguageSelectedCallback(@JvmField val fragment: LanguageChooseFragment, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(language: Any?) {
        (fragment.activity as? LanguageListActivity)?.gotoAppChooseLanguage()
        StringRepository.changeLanguage(language as DownloadRequest)
        fragment.activity?.finish()
    }
}
