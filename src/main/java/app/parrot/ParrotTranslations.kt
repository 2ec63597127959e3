/*
 * Downloads a JSON translation file for one language and module, then writes its key/value pairs
 * into the Parrot database. downloadLanguage builds the remote URL and the local file path,
 * registers a listener in pendingDownloads under that URL, and then starts the download with the
 * stored eTag. The init block receives each finished download from Downloader.semaphore, removes
 * the listener for that URL and calls it. The listener runs loadLanguageFile on Dispatchers.IO and
 * resumes the suspended caller with its Boolean result. pendingDownloads is shared across calls,
 * and a second request for the same URL chains onto the first.
 */
package app.parrot

import app.config3.TagLogger
import app.home.loader.StringRepository
import app.settings.LanguageSettings
import app.util7.createParrotString
import appcontext.Juicer
import com.google.gson.reflect.TypeToken
import download.DownloadResult
import download.Downloader
import download.Failure
import download.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import life.enerjoy.parrot.db.ParrotDatabase
import java.io.File
import kotlin.coroutines.resume

object ParrotTranslations {

    /**
     * Keyed by download URL. An entry is removed before it is called, so each registered listener
     * runs at most once.
     */
    val pendingDownloads = LinkedHashMap<String, (DownloadResult) -> Unit>()

    init {
        // hands each finished download to the listener registered for its url
        Downloader.semaphore.f { (url, result) ->
            pendingDownloads.remove(url)?.invoke(result)
        }
    }

    /**
     * Returns true only when the download succeeded and the file at filePath yields at least one
     * usable key. A failed download, a missing file, no usable keys, or an exception while
     * reading, parsing or inserting all give false.
     */
    suspend fun loadLanguageFile(result: DownloadResult, filePath: String, language: String): Boolean {
        when (result) {
            is Success -> Unit
            is Failure -> {
                if (result.message.contains("304")) {
                    if (TagLogger.enabled) AppLogger.instance
                } else {
                    if (TagLogger.enabled) AppLogger.instance
                }

                return false
            }
        }

        try {
            val file = File(filePath)

            if (file.exists() && file.isFile) {
                val json = file.readText(Charsets.UTF_8)

                // Malformed content throws here and reaches the catch block below, so the call
                // returns false.
                val translations: Map<String, String> =
                    StringRepository.gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)

                // keys that are empty or contain a space are skipped
                val sorted = buildMap {
                    translations.forEach { (key, value) ->
                        if (key.isNotEmpty() && !key.contains(" ")) put(key, value)
                    }
                }

                if (sorted.isNotEmpty()) {
                    // Each kept pair becomes one entity tagged with the language, and all of them
                    // are written in a single insertAll call.
                    val entities = sorted.map { (key, value) ->
                        createParrotString(language, key, value)
                    }

                    ParrotDatabase.getInstance().stringsDao().insertAll(entities)

                    if (TagLogger.enabled) AppLogger.instance
                } else {
                    if (TagLogger.enabled) AppLogger.instance
                    return false
                }
            } else {
                if (TagLogger.enabled) AppLogger.instance
                return false
            }
        } catch (e: Exception) {
            if (TagLogger.enabled) AppLogger.instance

            return false
        }

        return true
    }

    /**
     * The caller stays suspended until both the download and the database insert have finished.
     * For example, language "fr" and module "home" give the URL base/channel/region/fr/home.json
     * and the file filesDir/parrot/fr/home.json.
     */
    suspend fun downloadLanguage(language: String, module: String): Boolean =

        suspendCancellableCoroutine { continuation ->
            val callback: (Boolean) -> Unit = { isSuccess -> continuation.resume(isSuccess) }

            val url = buildString {
                append("${StringRepository.provider.baseUrl()}/${StringRepository.provider.channel()}/${StringRepository.provider.region()}/$language/$module.json")
            }

            val filePath = buildString {
                append(Juicer.mainContext.run {
                    "${filesDir.absolutePath}/parrot/$language/${module}.json"
                })
            }

            if (TagLogger.enabled) AppLogger.instance

            // If another caller is already waiting on this URL, its listener runs first, then this
            // one. Each listener loads the file and resumes its own continuation.
            val previous = pendingDownloads[url]
            pendingDownloads[url] = { result ->
                previous?.invoke(result)
                CoroutineScope(Dispatchers.IO).launch {
                    callback(loadLanguageFile(result, filePath, language))
                }
            }

            // A missing eTag is sent as an empty string. The callback saves the eTag the download
            // reports, so a later call sends that one.
            val eTag = LanguageSettings.parrotEtag(language, module) ?: ""

            // The listener is registered before the download starts because the init block drops
            // any result whose URL has no entry.
            Downloader.download(url, filePath, eTag) { newEtag -> LanguageSettings.saveParrotEtag(language, module, newEtag) }
        }
}
