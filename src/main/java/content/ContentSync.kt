package content

import app.home.loader.StringRepository
import life.enerjoy.parrot.db.ParrotContentStringsEntity
import xh.SimpleContentString

/** The language that the content strings are switched to (MultiStateSuspendLambda kind 6: LanguageSelectCallback's new language, getCurrentLanguage().get()). */
typealias ContentSource = app.home.loader.DownloadRequest.LanguageInfo

/**
 * The content strings' switch to another language (MultiStateSuspendLambda kind 6), over the app's StringRepository:
 * [prepare] loads the language's strings, [cache] is the repository's value cache (emptied so that no old-language value
 * is read), [applyEntries] tells the strings' listeners the stored entries of that language.
 */
object ContentSync {
    val cache get() = StringRepository.cache

    suspend fun prepare(source: ContentSource) {
        StringRepository.reloadStrings(app.home.loader.DownloadRequest.entries.first { it.code == source.language })
    }

    fun applyEntries(entries: List<*>, source: ContentSource, notify: Boolean) {
        if (!notify) return
        val language = source.language
        for (entry in entries) {
            val entity = entry as ParrotContentStringsEntity
            if (entity.language != language) continue
            StringRepository.notifyListeners(
                entity.composeId,
                SimpleContentString(composeId = entity.composeId, language = entity.language, content = entity.content)
            )
        }
    }
}
