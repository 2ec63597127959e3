/*
 * Wraps a request failure; toString shows its message, or empty text when null.
 */
package network

/**
 * 网络请求错误类型结果
 */
data class ExceptionResult(val cause: Throwable) : BaseHttpResult() {
    override fun toString(): String {
        return "Exception(errorMsg=${cause.message.orEmpty()})"
    }
}
