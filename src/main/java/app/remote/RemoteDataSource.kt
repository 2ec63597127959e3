/*
 * Fetches content updates from a remote service for a language and install date, and returns them
 * as a pair of a content map and the latest update timestamp. Both methods turn the requested item
 * list into JSON with the shared Gson instance and call the lazily built service. They accept a
 * response only when its meta code is 200. Any other code, or any exception thrown along the way,
 * yields an empty map with 0 in place of a timestamp.
 */
package app.remote

import app.config3.TagLogger
import app.db.query.ModuleProvider
import app.logging.RemoteLog
import app.parrot.ContentService
import app.parrot.ParrotContentsResponse.ContentsData.Content as ParrotContentModel
import app.home.loader.DownloadRequest as PendingDeepLink
import app.home.loader.StringRepository

object RemoteDataSource {
    /**
     * The service is built from the module provider on first access, so nothing is created until a
     * fetch runs.
     */
    private val apiService: ContentService by lazy {
        ModuleProvider.apiService()
    }

    suspend fun fetchItems(
        contentItems: List<String>,
        contentRequest: PendingDeepLink,
        installDate: Int
    ): Pair<Map<String, ParrotContentModel>, Long> {
        try {
            // Because the log call is behind this flag, the request's string form is only built
            // when logging is enabled.
            if (TagLogger.enabled) {
                RemoteLog.logger.debug(
                    "RemoteDataSource",
                    "fetchItems: $contentRequest"
                )
            }

            // Language code and install date come before the JSON list here, while
            // getUpdateContents takes the list first.
            val response = apiService.getContents(
                contentRequest.language.code,
                installDate,
                StringRepository.gson.toJson(contentItems)
            )
            // Success is decided by the code inside the response body's meta block; a 404 there,
            // for example, falls through to the empty result.
            if (response.meta.code == 200) {
                val contents = response.data.updates
                val timestamp = response.data.latestUpdateUnix
                return contents to timestamp
            }
        } catch (ex: Exception) {
            // Only a fixed message is logged; the caught exception's details are not passed on.
            if (TagLogger.enabled) {
                RemoteLog.logger.error("RemoteDataSource", "get error")
            }
        }
        // Any failure or non-OK status falls back to an empty result
        return emptyMap<String, ParrotContentModel>() to 0L
    }

    /**
     * Works like fetchItems but calls getUpdateContents and also sends timestamp along with the
     * JSON list, language code and install date.
     */
    suspend fun fetchItemsInRange(
        contentItems: ArrayList<String>,
        contentRequest: PendingDeepLink,
        timestamp: Long,
        installDate: Int
    ): Pair<Map<String, ParrotContentModel>, Long> {
        try {
            if (TagLogger.enabled) {
                RemoteLog.logger.debug(
                    "RemoteDataSource",
                    "fetchItemsInRange: $contentItems, $contentRequest"
                )
            }

            val response = apiService.getUpdateContents(
                StringRepository.gson.toJson(contentItems),
                contentRequest.language.code,
                installDate,
                timestamp
            )
            if (response.meta.code == 200) {
                val contents = response.data.updates
                val ts = response.data.latestUpdateUnix
                return contents to ts
            }
        } catch (ex: Exception) {
            if (TagLogger.enabled) {
                RemoteLog.logger.error("RemoteDataSource", "get error")
            }
        }
        // Any failure or non-OK status falls back to an empty result
        return emptyMap<String, ParrotContentModel>() to 0L
    }
}
