/*
 * Declares Retrofit endpoints whose only argument is a ContentRequest tag. The URL carries no
 * parameters, and the client's interceptors build the query or body from the tagged JSON. Suspend
 * methods return HttpResult through the call adapter factory that NetworkModule registers; the
 * rest return Call.
 */
package app.network5

import life.enerjoy.core.http.HttpResult
import life.enerjoy.justfit.lanvafen.appserver.body.TrainingPlanDailyResponseBody
import life.enerjoy.justfit.lanvafen.appserver.body.TrainingPlanSchemaResponseBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Tag
import workout.remote.ActionRemoteInfo
import workout.remote.WorkoutRemoteConfig
import workout.remote.WorkoutSchemeRemoteConfig

interface PlanApi {
    @POST("/api/v3/training-plan/generate-schema")
    suspend fun generateTrainingPlanSchema(
        @Tag contentRequest: ContentRequest
    ): HttpResult<TrainingPlanSchemaResponseBody>

    @GET("/api/v3/plan/get_simplize_based_on_plan")
    fun getSimplizeBasedOnPlan(
        @Tag contentRequest: ContentRequest
    ): Call<ResponseBody>

    @GET("/api/v3/action/find_detail")
    fun findActionDetail(
        @Tag contentRequest: ContentRequest
    ):Call<ActionRemoteInfo>

    @POST("/api/v3/training-plan/generate-daily-ab-converted")
    suspend fun generateDailyAbConverted(
        @Tag contentRequest: ContentRequest
    ): HttpResult<TrainingPlanDailyResponseBody>

    @GET("/api/v3/workout/get_data")
    fun getWorkoutData(
        @Tag contentRequest: ContentRequest
    ): Call<WorkoutRemoteConfig>

    @GET("/api/v3/scheme_resource/get_data")
    fun getSchemeResourceData(
        @Tag contentRequest: ContentRequest
    ): Call<WorkoutSchemeRemoteConfig>

    /**
     * Same path as getWorkoutData, but returns the raw body, so the caller gets the unwrapped JSON
     * text without Gson conversion.
     */
    @GET("/api/v3/workout/get_data")
    fun getWorkoutRaw(
        @Tag contentRequest: ContentRequest
    ): Call<ResponseBody>
}
