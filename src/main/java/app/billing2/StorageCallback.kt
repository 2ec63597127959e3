/*
 * Turns an HTTP result into the success flag and content that ContentStorage.getContent reports to
 * its caller. On success it parses storage.content_value from the body and reports that value only
 * when it is a string. A server error counts as success with null content for item_not_found or
 * invalid_session, and as failure otherwise. Exceptions count as failure, and both response
 * branches first pass the headers to ContentStorage.checkServerDate.
 */
package app.billing2

import life.enerjoy.core.http.HttpResult
import network.ExceptionResult
import network.ServerErrorResult
import network.SuccessResult
import org.json.JSONObject

class StorageCallback(

    contentKey: String,
    private val complete: (Boolean, String?) -> Unit,

) : (HttpResult<*>) -> Unit {

    override fun invoke(result: HttpResult<*>) {
        when (result) {
            is SuccessResult -> {
                val headers = result.response.headers()
                ContentStorage.checkServerDate(headers)
                try {
                    val jsonObj = JSONObject(result.bodyText)
                    // Throws when the body is not JSON or lacks the storage object or its
                    // content_value key, and the catch below reports failure. A JSON null or a
                    // number reaches the else branch instead.
                    val content = jsonObj.getJSONObject("storage").get("content_value")
                    if (content is String) {
                        complete(true, content)
                    } else {
                        complete(false, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    complete(false, null)
                }
            }

            is ServerErrorResult -> {
                val headers = result.response.headers()
                ContentStorage.checkServerDate(headers)
                // A missing item or an expired session counts as a finished request without content
                if (result.errorBody.contains("item_not_found")) {
                    complete(true, null)
                } else if (result.errorBody.contains("invalid_session")) {
                    complete(true, null)
                } else {
                    complete(false, null)
                }
            }

            is ExceptionResult -> {
                complete(false, null)
            }
        }
    }
}
