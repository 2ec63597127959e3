/*
 * Wraps calls on a lazily created ApiService in suspend functions that return a plain value, or
 * null or false when no usable reply is obtained. Most methods first check
 * UiHelpers.isCacheNonEmpty() and return null or false without sending anything when it is false;
 * getByString and fetchWithFlag skip that check. Request objects are serialized to JSON bodies by
 * the private toJsonRequestBody extension, which also forces jsonConfig to initialize first.
 * SuccessResult and ServerErrorResult replies are read the same way, so a server error body
 * reaches callers just like a success body, and any other result type becomes null or false.
 */
package app.api

import app.config3.TagLogger
import app.db.query.ModuleProvider
import app.ui.helpers.UiHelpers
import app.util.Logger2
import json.createGson
import life.enerjoy.justfit.lanvafen.appserver.body.AchievementPushRequestBody
import life.enerjoy.justfit.lanvafen.appserver.body.WeightPushResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.PlanPushResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.StatisticalPushResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.WeightPullResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.PlanPullResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.AchievementPullResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.AchievementPushResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.StatisticalPullResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.CommonPullRequestBody
import life.enerjoy.justfit.lanvafen.appserver.body.OnboardingConfigRequestBody
import life.enerjoy.justfit.lanvafen.appserver.body.OnboardingReportRequestBody
import life.enerjoy.justfit.lanvafen.appserver.body.PlanPushRequestBody
import life.enerjoy.justfit.lanvafen.appserver.body.ProfileInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.StatisticalPushRequestBody
import life.enerjoy.justfit.lanvafen.appserver.body.WeightPushRequestBody
import network.ServerErrorResult
import network.SuccessResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object ServerApi {

    /**
     * Built once, on its first read, by Kotlin's default synchronized lazy. Both JSON body
     * builders read .value only so that this initialization has happened before a request body is
     * created.
     */
    val jsonConfig = lazy(ModuleProvider(5))


    /**
     * Created on first use by getApiService. The stored value is untyped, so getApiService casts
     * it on every call, and a value of any other type throws ClassCastException there.
     */
    private val apiService = lazy(ModuleProvider(6))
    fun getApiService(): ApiService = apiService.value as ApiService


    private fun Any.toJsonRequestBody(): RequestBody {
        // A new Gson comes from createGson on each call, so nothing about serialization is shared
        // between requests.
        val gson = createGson()
        val json = gson.toJson(this)
        // Makes sure the shared config is initialized before the body is built
        jsonConfig.value
        val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
        return json.toRequestBody(mediaType)
    }


    /**
     * The list is passed straight to ApiService.postList without building a JSON body here. The
     * reply body is cast unchecked to Map<String, Any>, so a body of another class throws
     * ClassCastException instead of returning null.
     */
    suspend fun postList(list: ArrayList<Any?>): Map<String, Any>? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        return when (val result = getApiService().postList(list)) {
            is SuccessResult -> result.response.body() as Map<String, Any>?
            is ServerErrorResult -> result.response.body() as Map<String, Any>?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                null
            }
        }
    }

    /**
     * Sends an already serialized JSON string and returns only the map under the reply's "data"
     * key. For example, a reply {"data":{"id":1}} yields {"id":1}, while {"code":0} yields null.
     */
    suspend fun postRawForData(json: String): Map<String, Any>? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        val service = getApiService()
        jsonConfig.value
        val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
        val requestBody = json.toRequestBody(mediaType)

        when (val result = service.postRawForData(requestBody)) {
            is SuccessResult -> {
                val response = result.response.body() as? Map<*, *>
                // Returns as soon as the body is a Map, even when "data" is missing or not a map,
                // so that null case never reaches the log step below.
                if (response != null) return response.get("data") as? Map<String, Any>
            }

            is ServerErrorResult -> {
                val response = result.response.body() as? Map<*, *>
                if (response != null) return response.get("data") as? Map<String, Any>
            }

            else -> {}
        }
        // Reached only when the body is null or not a Map, or when the result is neither
        // SuccessResult nor ServerErrorResult.
        if (TagLogger.enabled) Logger2.instance
        return null
    }

    /**
     * Unlike the post calls, this neither checks the cache flag nor casts the body, so the caller
     * gets whatever object the service produced for the path.
     */
    suspend fun getByString(path: String): Any? {
        return when (val result = getApiService().getByString(path)) {
            is SuccessResult -> result.response.body()
            is ServerErrorResult -> result.response.body()
            else -> {
                if (TagLogger.enabled) Logger2.instance
                null
            }
        }
    }

    suspend fun postString(path: String): Map<String, Any>? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        // The path string is wrapped in OnboardingConfigRequestBody and sent as JSON rather than
        // as a raw string.
        return when (val result = getApiService().postString(OnboardingConfigRequestBody(path).toJsonRequestBody())) {
            is SuccessResult -> result.response.body() as Map<String, Any>?
            is ServerErrorResult -> result.response.body() as Map<String, Any>?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }


    /**
     * The same as postList's handling, but the map's values may be null, and no request data is
     * sent.
     */
    suspend fun fetchAll(): Map<String, Any?>? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        return when (val result = getApiService().fetchAll()) {
            is SuccessResult -> result.response.body() as Map<String, Any?>?
            is ServerErrorResult -> result.response.body() as Map<String, Any?>?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }

    suspend fun fetchWithFlag(): Map<String, Any?>? {
        // Always passes true to the service and runs without the UiHelpers.isCacheNonEmpty()
        // check.
        return when (val result = getApiService().fetchWithFlag(true)) {
            is SuccessResult -> result.response.body() as Map<String, Any?>?
            is ServerErrorResult -> result.response.body() as Map<String, Any?>?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }

    /**
     * postTimestamp, postElapsed, postInterval and postCounter all wrap lastSync1 in the same
     * CommonPullRequestBody. They differ only in the ApiService endpoint and in the response body
     * type the reply is cast to.
     */
    suspend fun postTimestamp(lastSync1: Long): AchievementPullResponseBody? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        return when (val result =
            getApiService().postTimestamp(CommonPullRequestBody(lastSync1).toJsonRequestBody())) {
            is SuccessResult -> result.response.body() as AchievementPullResponseBody?
            is ServerErrorResult -> result.response.body() as AchievementPullResponseBody?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }

    /**
     * The same request shape as postTimestamp, but the reply is read as a PlanPullResponseBody.
     */
    suspend fun postElapsed(lastSync1: Long): PlanPullResponseBody? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        return when (val result =
            getApiService().postElapsed(CommonPullRequestBody(lastSync1).toJsonRequestBody())) {
            is SuccessResult -> result.response.body() as PlanPullResponseBody?
            is ServerErrorResult -> result.response.body() as PlanPullResponseBody?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }

    /**
     * The same request shape as postTimestamp, but the reply is read as a
     * StatisticalPullResponseBody.
     */
    suspend fun postInterval(lastSync1: Long): StatisticalPullResponseBody? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        return when (val result =
            getApiService().postInterval(CommonPullRequestBody(lastSync1).toJsonRequestBody())) {
            is SuccessResult -> result.response.body() as StatisticalPullResponseBody?
            is ServerErrorResult -> result.response.body() as StatisticalPullResponseBody?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }

    /**
     * The same request shape as postTimestamp, but the reply is read as a WeightPullResponseBody.
     */
    suspend fun postCounter(lastSync1: Long): WeightPullResponseBody? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        return when (val result =
            getApiService().postCounter(CommonPullRequestBody(lastSync1).toJsonRequestBody())) {
            is SuccessResult -> result.response.body() as WeightPullResponseBody?
            is ServerErrorResult -> result.response.body() as WeightPullResponseBody?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }

    /**
     * Wraps the achievement list in AchievementPushRequestBody. An empty list is still sent, since
     * only the cache flag can stop the request.
     */
    suspend fun postEvents(list: List<AchievementPushRequestBody.Achievement>): AchievementPushResponseBody? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        return when (val result =
            getApiService().postEvents(AchievementPushRequestBody(list).toJsonRequestBody())) {
            is SuccessResult -> result.response.body() as AchievementPushResponseBody?
            is ServerErrorResult -> result.response.body() as AchievementPushResponseBody?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }

    /**
     * The push calls for records, batch and items each wrap their list in their own request body
     * type and read the reply as that type's response body.
     */
    suspend fun postRecords(list: List<PlanPushRequestBody.Plan>): PlanPushResponseBody? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        return when (val result =
            getApiService().postRecords(PlanPushRequestBody(list).toJsonRequestBody())) {
            is SuccessResult -> result.response.body() as PlanPushResponseBody?
            is ServerErrorResult -> result.response.body() as PlanPushResponseBody?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }

    suspend fun postBatch(list: List<StatisticalPushRequestBody.Statistical>): StatisticalPushResponseBody? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        return when (val result =
            getApiService().postBatch(StatisticalPushRequestBody(list).toJsonRequestBody())) {
            is SuccessResult -> result.response.body() as StatisticalPushResponseBody?
            is ServerErrorResult -> result.response.body() as StatisticalPushResponseBody?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }

    suspend fun postItems(list: List<WeightPushRequestBody.WeightPushItem>): WeightPushResponseBody? {
        if (!UiHelpers.isCacheNonEmpty()) return null
        return when (val result =
            getApiService().postItems(WeightPushRequestBody(list).toJsonRequestBody())) {
            is SuccessResult -> result.response.body() as WeightPushResponseBody?
            is ServerErrorResult -> result.response.body() as WeightPushResponseBody?
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return null
            }
        }
    }

    /**
     * The result is the response's own isSuccessful flag for both reply kinds, so the body is
     * never read. It is false when the cache check fails or the result is of any other type.
     */
    suspend fun verifyString(subId: String): Boolean {
        if (!UiHelpers.isCacheNonEmpty()) return false
        return when (val result =
            getApiService().verifyString(OnboardingReportRequestBody(subId).toJsonRequestBody())) {
            is SuccessResult -> result.response.isSuccessful
            is ServerErrorResult -> result.response.isSuccessful
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return false
            }
        }
    }


    /**
     * The profile object itself is serialized as the JSON body, with no wrapper type around it.
     */
    suspend fun verifyBody(profileInfo: ProfileInfoData): Boolean {
        if (!UiHelpers.isCacheNonEmpty()) return false
        return when (val result =
            getApiService().verifyBody(profileInfo.toJsonRequestBody())) {
            is SuccessResult -> result.response.isSuccessful
            is ServerErrorResult -> result.response.isSuccessful
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return false
            }
        }
    }


    /** The user's profile update (PhotoUploadJob's new avatar URL): the profile info post of [verifyBody]. */
    suspend fun updateUser(body: ProfileInfoData): Boolean = verifyBody(body)

    suspend fun verifyAttributes(attributes: Map<String, String>): Boolean {
        if (!UiHelpers.isCacheNonEmpty()) return false
        // Each map entry becomes one attribute object whose type is always "string". For example,
        // mapOf("age" to "30") is sent as
        // {"attrs":[{"field":"age","value":"30","type":"string"}]}, and an empty map sends an
        // empty attrs list.
        val attrs = attributes.map { (field, value) ->
            mapOf("field" to field, "value" to value, "type" to "string")
        }
        val body = mapOf("attrs" to attrs)
        return when (val result =
            getApiService().verifyAttributes(body.toJsonRequestBody())) {
            is SuccessResult -> result.response.isSuccessful
            is ServerErrorResult -> result.response.isSuccessful
            else -> {
                if (TagLogger.enabled) Logger2.instance
                return false
            }
        }
    }

    /** Reports the key that the AI plan's profile schema is cached under (WsAiPlanCache.loadPlan: the plan's path), as a user attribute (see [verifyAttributes]). */
    suspend fun reportAiProfile(cacheKey: String): Boolean = verifyAttributes(mapOf("ai_profile_cache_key" to cacheKey))
}
