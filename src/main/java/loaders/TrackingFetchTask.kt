package loaders

import app.home.loader.StringRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads one remote (Parrot) text in the current language (account.login.ComposeLambda kind 2 launches it for its key
 * when no cached text can be shown; the listener it registered then takes the text), as app.fetch.RemoteTextEffect
 * loads it.
 */
class TrackingFetchTask(
    private val kind: Int,
    private val completion: Continuation<*>?,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StringRepository.loadContent(key, StringRepository.getCurrentLanguage())
    }
}
