@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.myplan

import app.db.query.CallBlock
import app.debug.MyPlanDebugActivity
import app.network5.WorkoutRepository
import app.result.ErrorResult
import okhttp3.ResponseBody
import plan.PlanRequestInfo
import retrofit2.Call

/**
 * Runs one of two plan API calls with the request's parameters, picked by [caseId].
 * A failed call is returned as [ErrorResult].
 */
internal class HttpCallFunction(
    val params: PlanRequestInfo,
    val endpoint: String,
    completion: kotlin.coroutines.Continuation<*>?,
    val caseId: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion as kotlin.coroutines.Continuation<Any?>?), Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<*>, Any?> {

    /** The call of [type] for MyPlanLoader, which runs it on the IO dispatcher through [invoke]. */
    constructor(params: PlanRequestInfo, endpoint: String, type: HttpRequestType) : this(params, endpoint, null, type.ordinal)

    /** Makes the call now: the parsed response, or ErrorResult when it failed. */
    fun invoke(): app.result.Result<*> = invokeSuspend(Result.success(Unit)) as app.result.Result<*>

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        // Any caseId other than 0 is rebuilt as case 1, so there are only two behaviours.
        return when (this.caseId) {
            0 -> HttpCallFunction(params, endpoint, completion, 0)
            else -> HttpCallFunction(params, endpoint, completion, 1)
        }
    }

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<*>): Any? {
        // Each call runs on a fresh copy from create, so this instance's own state is never
        // advanced.
        return (create(scope, completion) as HttpCallFunction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This cast runs outside the try, so a repository value of another type throws instead of
        // becoming an ErrorResult.
        val value: WorkoutRepository = MyPlanDebugActivity.repository.value as WorkoutRepository
        val params = this.params.parameters
        // Case 0 gets the day's workout (unparsed) and any other case the simplified plan; each logs through
        // CallBlock with its own type.
        when (this.caseId) {
            0 -> {
                val callLog = CallBlock(endpoint, 1)
                return try {
                    val response: Call<ResponseBody> = value.contentApi.getWorkoutRaw(
                        value.json(
                            params as Map<String, Any?>
                        )
                    )
                    callLog.invoke(response)
                    WorkoutRepository.parseResponse(response)
                } catch (e: Exception) {
                    ErrorResult(e)
                }
            }
            else -> {
                val callLog = CallBlock(endpoint, 2)
                return try {
                    val response: Call<ResponseBody> = value.contentApi.getSimplizeBasedOnPlan(
                        value.json(
                            params as Map<String, Any?>
                        )
                    )
                    callLog.invoke(response)
                    WorkoutRepository.parseResponse(response)
                } catch (e: Exception) {
                    ErrorResult(e)
                }
            }
        }
    }
}
