// Library internal: Facebook SDK's FacebookRequestError constructor with every field (private in the SDK) as
// app.util6.AppUtils.createGraphResponse (a copy of the SDK's batch-entry error check) calls it; built through the
// SDK's own private constructor, with no request body, single result or exception.
package app.util6

import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import java.net.HttpURLConnection
import org.json.JSONObject

fun FacebookRequestError(
    requestStatusCode: Int,
    errorCode: Int,
    subErrorCode: Int,
    errorType: String?,
    errorMessage: String?,
    errorUserTitle: String?,
    errorUserMessage: String?,
    batchRequestResult: Any?,
    connection: HttpURLConnection?,
    errorIsTransient: Boolean,
): FacebookRequestError {
    val constructor = FacebookRequestError::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        JSONObject::class.java, JSONObject::class.java, Any::class.java, HttpURLConnection::class.java,
        FacebookException::class.java, Boolean::class.javaPrimitiveType,
    )
    constructor.isAccessible = true
    return constructor.newInstance(
        requestStatusCode, errorCode, subErrorCode, errorType, errorMessage, errorUserTitle, errorUserMessage,
        null, null, batchRequestResult, connection, null, errorIsTransient,
    )
}
