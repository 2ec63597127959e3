/*
 * Holds a successful response; the body is read at construction and a null body throws there,
 * while bodyText is computed on first access, which toString triggers.
 */
package network

import app.dispatch6.LambdaDispatcher
import life.enerjoy.core.http.HttpResult
import retrofit2.Response

/**
 * 网络请求成功类型结果
 */
data class SuccessResult(
    val response: Response<*>
) : HttpResult<Nothing>() {
    val body: Any = response.body()!!

    val bodyTextLazy = lazy(LambdaDispatcher<String>(this, 5))

    val bodyText: String by bodyTextLazy

    override fun toString(): String {
        return "Success(code=${response.code()}, body=$bodyText)"
    }
}
