/*
 * Declares the Retrofit suspend endpoints for user attributes, onboarding config and report, the
 * user profile, the boost list, and a pull/push pair for each synced resource (achievement, plan,
 * statistical, weight). Most POSTs take a ready-made RequestBody, so the caller chooses the
 * encoding and content type. Only postList leaves serialization to the converter. Only
 * fetchWithFlag adds a query parameter. Only getByString chooses its path at run time.
 */
package app.api

import life.enerjoy.core.http.HttpResult
import life.enerjoy.justfit.lanvafen.appserver.body.AchievementPullResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.AchievementPushResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.PlanPullResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.PlanPushResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.StatisticalPullResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.StatisticalPushResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.WeightPullResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.WeightPushResponseBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app server's API behind ServerApi. Paths are relative to ApiClient.baseUrl(); each call
 * answers with an HttpResult through network.HttpResultCallAdapterFactory.
 */
interface ApiService {
    /**
     * The list goes through the Gson converter and is sent as a JSON array.
     */
    @POST("api/user/attrs/list")
    suspend fun postList(@Body list: ArrayList<Any?>): HttpResult<Map<String, Any>>

    /**
     * The RequestBody is sent unchanged, with the media type it was built with.
     */
    @POST("api/user/s2s_config")
    suspend fun postRawForData(@Body body: RequestBody): HttpResult<Map<String, Any>>

    @GET
    suspend fun getByString(@Url path: String): HttpResult<Any>

    @POST("api/onboarding/config")
    suspend fun postString(@Body body: RequestBody): HttpResult<Map<String, Any>>

    /**
     * This is the same path as verifyBody: GET reads the profile, and the POST below writes it.
     */
    @GET("api/user/profile")
    suspend fun fetchAll(): HttpResult<Map<String, Any?>>

    /**
     * The flag is appended as with_game=true or with_game=false.
     */
    @GET("api/boost/list")
    suspend fun fetchWithFlag(@Query("with_game") withGame: Boolean): HttpResult<Map<String, Any?>>

    /**
     * The achievement pull returns the typed AchievementPullResponseBody, and every other pull and
     * push returns its own typed body.
     */
    @POST("api/sync/achievement/pull")
    suspend fun postTimestamp(@Body body: RequestBody): HttpResult<AchievementPullResponseBody>

    @POST("api/sync/plan/pull")
    suspend fun postElapsed(@Body body: RequestBody): HttpResult<PlanPullResponseBody>

    @POST("api/sync/statistical/pull")
    suspend fun postInterval(@Body body: RequestBody): HttpResult<StatisticalPullResponseBody>

    @POST("api/sync/weight/pull")
    suspend fun postCounter(@Body body: RequestBody): HttpResult<WeightPullResponseBody>

    /**
     * The push is the counterpart of the achievement pull and posts the local changes.
     */
    @POST("api/sync/achievement/push")
    suspend fun postEvents(@Body body: RequestBody): HttpResult<AchievementPushResponseBody>

    @POST("api/sync/plan/push")
    suspend fun postRecords(@Body body: RequestBody): HttpResult<PlanPushResponseBody>

    @POST("api/sync/statistical/push")
    suspend fun postBatch(@Body body: RequestBody): HttpResult<StatisticalPushResponseBody>

    @POST("api/sync/weight/push")
    suspend fun postItems(@Body body: RequestBody): HttpResult<WeightPushResponseBody>

    @POST("api/onboarding/report")
    suspend fun verifyString(@Body body: RequestBody): HttpResult<Map<String, Any>>

    @POST("api/user/profile")
    suspend fun verifyBody(@Body body: RequestBody): HttpResult<Map<String, Any>>

    @POST("api/user/attrs")
    suspend fun verifyAttributes(@Body body: RequestBody): HttpResult<Map<String, Any>>
}
