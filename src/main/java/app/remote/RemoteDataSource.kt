package app.remote

import app.config3.TagLogger
import app.db.query.ModuleProvider
import app.logging.RemoteLog
import app.parrot.ContentService
import app.parrot.ParrotContentModel
import app.registry.PendingDeepLink
import app.home.loader.StringRepository

object RemoteDataSource {
    /**
     * The service is built on first use, not when the object is first touched.
     */
    private val apiService: ContentService by lazy {
        ModuleProvider.apiService()
    }

    suspend fun fetchItems(
        contentItems: List<String>,
        contentRequest: PendingDeepLink,
        installDate: Int
    ): Pair<Map<String, ArrayList<ParrotContentModel>>, Long> {
        try {
            if (TagLogger.enabled) {
                RemoteLog.logger.debug(
                    "RemoteDataSource",
                    "fetchItems: $contentRequest"
                )
            }

            // The item list goes out as one JSON array string, e.g. ["a","b"].
            val response = apiService.getContents(
                contentRequest.source.name,
                installDate,
                StringRepository.gson.toJson(contentItems)
            )
            // Only status 200 returns data. Any other code falls through to the empty map with
            // timestamp 0.
            if (response.status.code == 200) {
                val contents = response.data.contents
                val timestamp = response.data.timestamp
                return contents to timestamp
            }
        } catch (ex: Exception) {
            if (TagLogger.enabled) {
                RemoteLog.logger.error("RemoteDataSource", "get error")
            }
        }
        // Any failure or non-OK status falls back to an empty result
        return emptyMap<String, ArrayList<ParrotContentModel>>() to 0L
    }

    suspend fun fetchItemsInRange(
        contentItems: ArrayList<String>,
        contentRequest: PendingDeepLink,
        timestamp: Long,
        installDate: Int
    ): Pair<Map<String, ArrayList<ParrotContentModel>>, Long> {
        try {
            if (TagLogger.enabled) {
                RemoteLog.logger.debug(
                    "RemoteDataSource",
                    "fetchItemsInRange: $contentItems, $contentRequest"
                )
            }

            // The argument order differs from getContents: items first, then source name, install
            // date and timestamp.
            val response = apiService.getUpdateContents(
                StringRepository.gson.toJson(contentItems),
                contentRequest.source.name,
                installDate,
                timestamp
            )
            if (response.status.code == 200) {
                val contents = response.data.contents
                val ts = response.data.timestamp
                return contents to ts
            }
        } catch (ex: Exception) {
            if (TagLogger.enabled) {
                RemoteLog.logger.error("RemoteDataSource", "get error")
            }
        }
        // Any failure or non-OK status falls back to an empty result
        return emptyMap<String, ArrayList<ParrotContentModel>>() to 0L
    }
}
