// Stands in for the request-signing helper that app.network5.EncryptingInterceptor calls (the FNNF requests' signing and
// the answer's verification). No signing key is had: the stand-in makes none and signs nothing, so the request JSON
// goes out as it is and the server's JSON is read as it comes.
package app.helpers2

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object AppHelpers {
    /**
     * The request's JSON object, unsigned (no key), each member that is no primitive given as its JSON text: the
     * interceptor puts each member of the signed form into a GET's query as a string. [config] is the server config
     * the interceptor holds.
     */
    @JvmStatic
    fun signJson(json: String, config: Any?): JsonObject = JsonObject().apply {
        for ((key, value) in JsonParser.parseString(json).asJsonObject.entrySet()) {
            if (value.isJsonPrimitive || value.isJsonNull) add(key, value) else addProperty(key, value.toString())
        }
    }

    /** The server's JSON as received: nothing is verified or unwrapped without a key. */
    @JvmStatic
    fun verifyAndUnwrapJson(envelopeJson: String, config: Any?): String = envelopeJson
}
