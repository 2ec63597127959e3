package plans

import app.home.loader.DownloadRequest

/**
 * The language list's item key (account.login.ComposeLambda kind 23 keys LanguageChooseFragment's rows by it through
 * app.screens.ListKeyLambda): a language's code, one per supported language. [kind] 21 is that use.
 */
class LanguageKeyLambda(@JvmField val kind: Int) : Function1<Any?, Any> {
    override fun invoke(item: Any?): Any = (item as DownloadRequest).code
}
