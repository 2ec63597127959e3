package resources

import app.home.loader.DownloadRequest
import app.home.loader.StringRepository

/**
 * The remote resource load that AiPlanCoroutine's labels 1-3 run for a key: the key's content
 * string in the given language, fetched and stored through StringRepository (label 0's load).
 */
object ResourceManager {
    suspend fun load(key: String, language: DownloadRequest) = StringRepository.loadContent(key, language)

    /** The app's current language. */
    fun defaultMode(): DownloadRequest = StringRepository.getCurrentLanguage()
}
