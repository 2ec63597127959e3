/*
 * Builds JSON request bodies from maps with Gson, runs Retrofit calls synchronously on the calling
 * thread, and turns each outcome into a Success or an ErrorResult. fetchWorkout sends the workout
 * query through contentApi and wraps every failure, while the companion's parseResponse checks an
 * envelope of "meta" and "data" in a raw response body. The avatar API and the uid supplier are
 * held only to be handed out to callers.
 */
package app.network5

import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import workout.remote.MyPlanRemoteData
import workout.remote.WorkoutRemoteConfig

class WorkoutRepository(
    val contentApi: PlanApi,
    private val avatarApi: AvatarApi,
    private val getUid: () -> String,
) {
    private val gson: Gson = Gson()

    /**
     * Gson's default setup leaves out entries whose value is null, so a null value does not reach
     * the request body.
     */
    fun json(map: Map<String, Any?>): ContentRequest =
        ContentRequest(gson.toJson(map))

    /** The signed-in user's id (WsUserInfoStore.uploadAvatar's uid part). */
    fun uid(): String = getUid()

    /** The avatar API (WsUserInfoStore.uploadAvatar's `service.upload`). */
    val service: AvatarApi get() = avatarApi

    fun fetchWorkout(
        workoutId: String,
        workoutType: Int,
        lastModifyTime: Long,
        timeZone: String,
        forceFetch: Boolean,
    ): Result<WorkoutRemoteConfig> {
        try {
            val request = json(mapOf(
                "workout_id" to workoutId, "workout_type" to workoutType,
                "last_modify_time" to lastModifyTime, "time_zone" to timeZone,
                "force_fetch" to forceFetch,
            ))
            val response = contentApi.getWorkoutData(request).execute()
            // Retrofit leaves body() null for a non-2xx response, so the HTTP code and message go
            // into the error instead.
            val config = response.body()
                ?: return ErrorResult(RuntimeException("code=${response.code()},message=${response.message()}"))
            return Success(config)
        } catch (e: Exception) {
            return ErrorResult(e)
        }
    }

    companion object {
        /**
         * Has no try block, so I/O errors and JSON parse errors thrown here reach the caller.
         */
        fun parseResponse(call: Call<ResponseBody>): Result<MyPlanRemoteData> {
            val response = call.execute()
            val body = response.body()
                ?: return ErrorResult(RuntimeException("code=${response.code()}, message=${response.message()}"))

            // string() reads the whole body and closes it, so the body can be read only once.
            val json = JSONObject(body.string())
            // JSONObject.get throws when the key is absent; the as? cast only covers a value of
            // the wrong type.
            val meta = json.get("meta") as? JSONObject
            val data = json.get("data") as? JSONObject
            if (meta == null || data == null) return ErrorResult(RuntimeException("code=${response.code()}, message=meta or data is null"))

            val code = meta.get("code") as? Int
            // Even with a 2xx HTTP status, the payload is rejected unless meta.code is exactly
            // 200.
            if (code == null || code != 200) return ErrorResult(RuntimeException("code=${response.code()}, message=meta code != 200"))

            return Success(MyPlanRemoteData(data))
        }
    }
}
