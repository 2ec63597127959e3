package language

import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The start-up language sync: downloads the strings of the language in use, then refreshes the
 * stored content strings of that language.
 */
class LanguageSyncJob(
    val language: DownloadRequest,
    val completion: Continuation<Unit>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StringRepository.reloadStrings(language.stringsLanguage())
        StringRepository.refreshAll(language)
    }
}
