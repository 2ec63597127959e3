/*
 * Serves localized text from two sources: Android string resources mapped by resource name to
 * downloaded string entries, and content strings keyed by id that come from the local database or,
 * failing that, from the remote source. Resource lookups take their language from LanguageSettings
 * through getCurrentLanguage. changeLanguage saves the new code, downloads that language's strings
 * and then clears the resource-id cache. Content lookups fetch and store values and push each one
 * to listeners registered by id, and refreshAll or fetchBatches with notify set then run the
 * after-load callbacks.
 */
package app.home.loader

import android.content.res.Resources
import app.config3.TagLogger
import app.mainthread.MainThreadHelper
import app.parrot.ParrotTranslations
import app.remote.RemoteDataSource
import app.settings.LanguageSettings
import app.workout.review.ValueHolder
import com.google.gson.Gson
import g0.s
import i18n.LocaleConfig as LanguageProvider
import i18n.ParrotQueryContentStringsResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.function.BiFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.parrot.db.ParrotContentStringsEntity
import xh.ContentStringMapper
import xh.SimpleContentString
import xh.StringsRepository
import util.DebugLogger
import android.util.SparseArray

object StringRepository {

    /**
     * Coroutines launched here, such as the reload from changeLanguage, start on the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Maps a resource id to its resolved string, keyed by id only and not by language. Only
     * non-empty values are stored, and reloadStrings clears it after a download.
     */
    private val idCache = SparseArray<Any>()
    /**
     * Listeners per content id. The copy-on-write sets let listeners be added or removed while
     * notifyListeners iterates.
     */
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArraySet<(String, SimpleContentString) -> Unit>>()
    /**
     * Run after refreshAll stores refreshed strings, and after fetchBatches when it is called with
     * notify true.
     */
    private val afterLoadCallbacks = CopyOnWriteArraySet<() -> Unit>()
    private val valueCache = s(100)

    /** valueCache under the name that the merged remote-text lambdas write to (LambdaDispatcher kind 4, app.app.compose.ComposeLambda). */
    val cache get() = valueCache

    /**
     * Set from outside. While it is null, getProvider builds a new fallback on each call.
     */
    @JvmField
    var provider: LanguageProvider? = null

    val gson = Gson()

    fun getProvider(): LanguageProvider {
        val current = provider
        if (current != null) {
            return current
        }
        // The fallback is not assigned to provider, so later calls build another one until
        // provider is set.
        val fallback = ValueHolder(18)
        MainThreadHelper.mainHandler
        return fallback
    }

    /**
     * Null or empty keys return null without reading the cache.
     */
    fun getCachedValue(key: String?): String? {
        if (key == null || key.length == 0) {
            return null
        }
        return valueCache.get(key) as String?
    }

    /**
     * Matches the saved language code against the provider's supported list: a saved "de" returns
     * the entry whose code is "de". A code with no match falls back to the provider's default
     * language.
     */
    fun getCurrentLanguage(): DownloadRequest {
        val language = LanguageSettings.selectedLanguage
        val supported = getProvider().getSupportedLanguages()
        val iterator = supported.iterator()
        while (iterator.hasNext()) {
            val candidate = iterator.next()
            if (candidate.code == language) {
                return candidate
            }
        }
        return getProvider().getDefaultLanguage()
    }

    /** The language in use (the settings' language list marks it). */
    fun currentLanguage(): DownloadRequest = getCurrentLanguage()

    /** Keeps [language] as the user's choice and loads its strings. */
    fun changeLanguage(language: DownloadRequest) {
        // The code is saved before the reload starts, so getCurrentLanguage returns the new
        // language while its strings are still downloading.
        LanguageSettings.selectedLanguage = language.code
        scope.launch { reloadStrings(language) }
    }

    /**
     * Calls only the listeners registered for exactly this id, synchronously on the caller's
     * thread. An id with no set does nothing.
     */
    fun notifyListeners(id: String, content: SimpleContentString) {
        val set = listeners[id]
        if (set != null) {
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                iterator.next().invoke(id, content)
            }
        }
    }

    fun resolveResourceId(i: Int): String {
        val loc = getCurrentLanguage()
        val uid = loc.stringsLanguage()

        // A cache hit skips the resource-name lookup and the database read.
        val cached = idCache.get(i) as String?
        if (cached != null) return cached

        val idName = try {
            // A name such as "pkg:string/title" yields "title", which is the key looked up in the
            // strings table. A name without '/' yields an empty key, and the method returns "".
            MainThreadHelper.getMainContext().resources.getResourceName(i)
                .substringAfterLast('/', "")
        } catch (e: Resources.NotFoundException) {
            if (TagLogger.enabled) {
                DebugLogger.logger.javaClass
            }
            null
        }

        if (idName == null || idName.isEmpty()) return ""

        val entity = StringsRepository.getStringEntity(
            language = uid.code,
            key = idName
        ) ?: return ""

        val value = entity.value
        // Empty values are not cached, so the same id is looked up again on the next call.
        if (value.length > 0) {
            idCache.put(i, value)
            return value
        }
        return ""
    }

    fun addListener(id: String?, listener: (String, SimpleContentString) -> Unit) {
        // Null or empty ids are ignored. If another thread stores a set for the id first,
        // putIfAbsent returns that set and the listener joins it.
        if (!(id == null || id.length == 0)) {
            var it = listeners[id]
            if (it == null) {
                it = CopyOnWriteArraySet()
                val existing = listeners.putIfAbsent(id, it)
                if (existing != null) {
                    it = existing
                }
            }
            it.add(listener)
        }
    }

    fun removeListener(id: String?, listener: (String, SimpleContentString) -> Unit) {
        if (!(id == null || id.length == 0)) {
            // Returning the set keeps the id's entry even when the set becomes empty. A missing id
            // is left untouched.
            val removeFromSet = BiFunction { _: String, set: CopyOnWriteArraySet<(String, SimpleContentString) -> Unit> ->
                set.remove(listener)
                set
            }
            listeners.computeIfPresent(id, removeFromSet)
        }
    }

    suspend fun reloadStrings(downloadRequest: DownloadRequest) {
        // The cache is cleared only after the download finishes, so resolveResourceId can still
        // return old values until then.
        fetchStrings(downloadRequest.code)
        idCache.clear()
    }

    suspend fun fetchStrings(language: String) {
        if (TagLogger.enabled) {
            DebugLogger.logger.javaClass
        }
        if (language.length == 0) {
            return
        }
        getProvider()
        if (TagLogger.enabled) {
            DebugLogger.logger.javaClass
        }
        // Downloads the "strings" set for the language code.
        ParrotTranslations.downloadLanguage(language, "strings")
        if (TagLogger.enabled) {
            DebugLogger.logger.javaClass
        }
    }

    suspend fun loadContent(str: String?, downloadRequest: DownloadRequest) {
        if (str == null || str.length == 0) {
            return
        }
        // Local content is sent to listeners. Otherwise one id is requested remotely, and the
        // first returned entry is sent to listeners and then stored with the response's second
        // value as its version. An empty response does nothing.
        val s = StringsRepository.getContentString(str, downloadRequest) ?: run {
            val fetched = RemoteDataSource.fetchItems(listOf(str), downloadRequest, 1)
            val first = fetched.first.entries.firstOrNull()
            if (first == null) {
                return
            }
            notifyListeners(str, SimpleContentString(first.key, first.value.language, first.value.content))
            StringsRepository.getDatabase().contentStringsDao().insertOrUpdate(ContentStringMapper.toEntity(first.key, first.value, fetched.second.toLong()))
            return
        }
        notifyListeners(str, s)
    }

    suspend fun refreshAll(downloadRequest: DownloadRequest) {
        val result = StringsRepository.getComposeIdsWithVersion(downloadRequest)
        val first = result.first
        val secondValue = result.second
        // Nothing is refreshed when no ids are stored or the stored version is not positive.
        if (first.isEmpty() || secondValue <= 0) return

        val valid = first.filterTo(ArrayList()) { it.isNotEmpty() }
        if (valid.isEmpty()) return

        val refreshed = RemoteDataSource.fetchItemsInRange(valid, downloadRequest, secondValue, 1)
        // An empty result skips notification, storage and the callbacks.
        if (refreshed.first.isEmpty()) return

        val notifications = ArrayList<ParrotContentStringsEntity>(refreshed.first.size)
        refreshed.first.entries.forEach { entry ->
            val contentString = SimpleContentString(entry.key, entry.value.language, entry.value.content)
            notifyListeners(entry.key, contentString)
            notifications.add(ContentStringMapper.toEntity(entry.key, entry.value, refreshed.second.toLong()))
        }

        // All entries are written in one insertResponse call after every listener has been
        // notified, and the after-load callbacks run last.
        StringsRepository.getDatabase().contentStringsDao().insertResponse(notifications)
        afterLoadCallbacks.forEach { it() }
    }

    suspend fun fetchBatches(keys: List<String>?, downloadRequest: DownloadRequest, notify: Boolean): ParrotQueryContentStringsResult {
        if (keys == null || keys.isEmpty()) {
            return ParrotQueryContentStringsResult()
        }
        val keysList = keys.toMutableList()
        if (keysList.isEmpty()) {
            return ParrotQueryContentStringsResult()
        }
        // stored.first holds the found values by key and stored.second the keys that were not
        // found. Both are updated in place below.
        val stored = StringsRepository.getContentStrings(keysList, downloadRequest)
        val missingKeys = stored.second
        if (missingKeys.isEmpty()) {
            return ParrotQueryContentStringsResult(stored.first.mapValues { it.value.content }, missingKeys)
        }

        // Missing keys are requested from the remote source in chunks of at most 100.
        val keysToFetch = if (missingKeys.size == keysList.size) keysList else missingKeys.toMutableList()
        // When only some keys are missing, keysToFetch is a copy, so removing keys from
        // missingKeys in the loop leaves the batch sublists alone. With 250 keys, the loop adds
        // [0,100) and [100,200) and stops because 300 is not below 250, and the tail adds
        // [200,250). With exactly 200 keys, the tail adds the second full batch.
        val batches = mutableListOf<List<String>>()
        var offset = 0
        val limit = 100
        while (offset + limit < keysToFetch.size) {
            batches.add(keysToFetch.subList(offset, offset + limit))
            offset += limit
        }
        if (offset < keysToFetch.size) {
            batches.add(keysToFetch.subList(offset, keysToFetch.size))
        }

        for (batch in batches) {
            // Each batch is fetched and stored on its own. A batch that returns no items keeps its
            // keys in missingKeys.
            val response = RemoteDataSource.fetchItems(batch, downloadRequest, 1)
            val items = response.first
            if (items.isNotEmpty()) {
                val entities = ArrayList<ParrotContentStringsEntity>()
                items.forEach { (key, remoteItem) ->
                    missingKeys.remove(key)
                    val simpleContent = SimpleContentString(key, remoteItem.language, remoteItem.content)
                    stored.first[key] = simpleContent
                    notifyListeners(key, simpleContent)
                    entities.add(ContentStringMapper.toEntity(key, remoteItem, response.second.toLong()))
                }
                StringsRepository.getDatabase().contentStringsDao().insertResponse(entities)
            }
        }

        // Listeners were already notified per key either way. notify only decides whether the
        // after-load callbacks run.
        if (notify) {
            afterLoadCallbacks.forEach { it() }
        }
        // Returns the content of local and fetched values by key, together with the keys still
        // missing after all batches.
        return ParrotQueryContentStringsResult(stored.first.mapValues { it.value.content }, stored.second)
    }
}
