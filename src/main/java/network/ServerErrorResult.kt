/*
 * Holds a non-successful response; code is read at construction, while the error body text is
 * computed on first access, which toString triggers.
 */
package network

import app.dispatch6.LambdaDispatcher
import retrofit2.Response

/**
 * 网络请求服务器错误类型结果
 */
data class ServerErrorResult(val response: Response<*>) : BaseHttpResult() {

    val code: Int = response.code()

    val errorBodyLazy = lazy(LambdaDispatcher<String>(this, 4))

    val errorBody: String by errorBodyLazy

    override fun toString(): String {
        return "ServerError(code=$code, errorBody=$errorBody)"
    }
}
