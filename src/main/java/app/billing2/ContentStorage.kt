/*
 * Reads and writes keyed text content on a storage server through a lazily created StorageApi.
 * getContent rejects an empty key or token at once; otherwise it enqueues a fetch, and
 * StorageCallback turns the result into a success flag and content. saveContent also needs
 * non-empty content, wraps it in a JSON body and enqueues an update whose result goes to
 * MultiLambda.
 */
package app.billing2

import app.db.query.ModuleProvider
import app.db.query.MultiLambda
import app.network.NetworkConfig
import app.util.enqueueHttpCall
import okhttp3.Headers
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import storage.StorageApi
import java.util.Date

internal object ContentStorage {

    /**
     * Built on first access, so ModuleProvider is not asked for the API until a request runs.
     */
    private val api: StorageApi by lazy(ModuleProvider::createStorageApi)

    fun checkServerDate(headers: Headers) {
        val serverDate = headers.getDate("Date")
        if (serverDate != null) {
            // Offset between the server clock and the local clock
            val offset = serverDate.time - Date().time
        }
    }

    fun getContent(
        contentKey: String,
        sessionToken: String,
        complete: (Boolean, String?) -> Unit,
    ) {
        // Reports failure synchronously and makes no network call; the token is only checked for
        // emptiness here.
        if (contentKey.isEmpty() || sessionToken.isEmpty()) {
            complete(false, null)
            return
        }
        enqueueHttpCall(
            api.getStorage(contentKey),
            StorageCallback(contentKey, complete)
        )
    }

    fun saveContent(
        contentKey: String,
        content: String?,
        sessionToken: String,
        complete: (Boolean) -> Unit,
    ) {
        if (contentKey.isEmpty() || content.isNullOrEmpty()) {
            complete(false)
            return
        }
        if (sessionToken.isEmpty()) {
            complete(false)
            return
        }
        // For example, content "abc" is sent as a body holding category 1 and content_value "abc".
        val jsonObj = JSONObject()
        jsonObj.put("category", 1)
        jsonObj.put("content_value", content)
        val jsonText = jsonObj.toString()
        val body = jsonText.toRequestBody(NetworkConfig.mediaType())
        enqueueHttpCall(
            api.updateStorage(contentKey, body),
            MultiLambda(complete, contentKey, content, sessionToken, 5)
        )
    }
}
