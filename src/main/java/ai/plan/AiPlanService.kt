package ai.plan

import app.network5.ApiServiceProvider
import app.network5.ContentRequest
import app.util.Logger2
import com.google.gson.Gson
import app.config3.TagLogger
import network.ServerErrorResult
import network.SuccessResult
import app.result.Result
import workout3.WorkoutLoader

/**
 * AI 计划服务层
 *
 * 负责：
 * - 将 AI request map 序列化为 JSON
 * - 使用 ApiServiceProvider.getService() 调用 generateDailyAbConverted / generateTrainingPlanSchema
 * - 返回 response body（弱类型）
 */
object AiPlanService {

    private val gson: Gson = Gson()

    /**
     * 发起 AI 计划请求（suspend，供协程内调用）
     *
     * @param request AI 计划 request map
     * @return SuccessResult 或 ServerErrorResult 中 response 的 body，否则 null
     */
    suspend fun requestAiPlan(request: LinkedHashMap<String, Any?>): Any? {
        // The whole map travels as one JSON string in ContentRequest.content, not as a nested
        // object.
        val requestJsonString = gson.toJson(request)

        val byUp = ApiServiceProvider.getService().generateDailyAbConverted(
            ContentRequest(requestJsonString)
        )
        // Server errors are not failures here: their body is returned like a success, so callers
        // must inspect it. Only other result types give null.
        val response = when (byUp) {
            is SuccessResult -> byUp.response
            is ServerErrorResult -> byUp.response
            else -> {
                if (TagLogger.enabled) {
                    Logger2.logger.javaClass
                }
                return null
            }
        }

        return response.body()
    }

    /**
     * 发起 AI 训练计划请求（suspend，供协程内调用）
     *
     * @param request AI 计划 request map
     * @return SuccessResult 或 ServerErrorResult 中 response 的 body，否则 null
     */
    suspend fun requestAiPlanMap(request: Map<String, Any?>): Any? {
        val requestJsonString = gson.toJson(request)

        // This works the same as requestAiPlan but calls generateTrainingPlanSchema.
        val byUp = ApiServiceProvider.getService().generateTrainingPlanSchema(
            ContentRequest(requestJsonString)
        )
        val response = when (byUp) {
            is SuccessResult -> byUp.response
            is ServerErrorResult -> byUp.response
            else -> {
                if (TagLogger.enabled) {
                    Logger2.logger.javaClass
                }
                return null
            }
        }

        return response.body()
    }

    /**
     * The program's overview: the program itself (template 4), from the cache or the server. The
     * AI plan keeps its fields and fills its workouts from the daily schemas.
     */
    suspend fun requestOverview(programId: String): Result<*> =
        WorkoutLoader.fetchWorkout(programId, 4, false)
}
