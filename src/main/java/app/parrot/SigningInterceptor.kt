/*
 * Rewrites each outgoing request so its query parameters travel encrypted and signed, then
 * decrypts the reply before the caller sees it. The original query values are gathered into a
 * typed map, serialized to JSON with StringRepository.gson, AES-encrypted with the provider's
 * aesKey and Base64-encoded as "st"; an HMAC-SHA256 of that text becomes "sg", and provider keys
 * fill "stc", "stcka" and "sgka". The reply is expected to hold "meta" plus an encrypted "st",
 * which is decrypted with the same aesKey and rebuilt as an object with "meta" and "data", the
 * shape ParrotContentsResponse reads. A failure while reading a non-empty reply leaves an empty
 * body in place of the encrypted one.
 */
package app.parrot

import android.text.TextUtils
import app.config3.TagLogger
import app.home.loader.StringRepository
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import logging.LogHolder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class SigningInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url

        // Repeated keys collapse to one comma-joined value, e.g. ?id=1&id=2 becomes "1,2".
        val queryParams = url.queryParameterNames
            .associateWith { url.queryParameterValues(it).joinToString(",") }

        val formParams = mutableMapOf<String, Any>()
        queryParams.forEach { (key, value) ->
            val toInt = value.toIntOrNull()
            // Values are typed so the JSON keeps numbers: state=1 becomes 1, not "1", while "1,2"
            // fails toIntOrNull and stays a string.
            when {
                toInt != null -> formParams[key] = toInt
                value.startsWith("[") && value.endsWith("]") -> {
                    try {
                        // Gson reads an untyped JSON array with its numbers as Double, so "[1,2]"
                        // becomes [1.0, 2.0]; text that fails to parse falls back to the raw
                        // string.
                        val list = StringRepository.gson.fromJson(value, List::class.java)
                        formParams[key] = list ?: value
                    } catch (e: Throwable) { formParams[key] = value }
                }
                else -> formParams[key] = value
            }
        }

        val jsonString = StringRepository.gson.toJson(formParams)
        val aesKey = StringRepository.provider.aesKey()
        val encryptStr = try {
            // The key string's bytes must be 16, 24 or 32 long for AES; any failure here leaves
            // encryptStr null.
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val keySpec = SecretKeySpec(aesKey.toByteArray(), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val encrypted = cipher.doFinal(jsonString.toByteArray())
            Base64.getEncoder().encodeToString(encrypted)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val hmacKey = StringRepository.provider.hmacKey()
        val sgkaValue = try {
            val mac = Mac.getInstance("HmacSHA256")
            val keySpec = SecretKeySpec(hmacKey.toByteArray(), "HmacSHA256")
            mac.init(keySpec)
            // The MAC covers the Base64 text, not the raw ciphertext; its 32 bytes give 64
            // lowercase hex characters.
            val hmacBytes = mac.doFinal(encryptStr!!.toByteArray())
            hmacBytes.joinToString("") { String.format("%02x", it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val stcValue = StringRepository.provider.stcKey()
        val stcka = StringRepository.provider.signKey()
        val sgka = StringRepository.provider.signKey()

        val newParams = mapOf(
            "st" to encryptStr,
            "stc" to stcValue,
            "stcka" to stcka,
            "sgka" to sgka,
            "sg" to sgkaValue
        )

        val httpUrl = url.newBuilder().apply {
            // Clearing the query drops every original parameter, so their values reach the server
            // only inside "st".
            query(null)
            newParams.forEach { (key, value) ->
                addQueryParameter(key, value.toString())
            }
        }.build()

        val newRequest = request.newBuilder()
            .url(httpUrl)
            .build()

        val response = chain.proceed(newRequest)

        // 处理 response
        val responseBody = response.body
        if (responseBody != null) {
            // string() consumes the body, so each branch below that returns attaches a fresh body.
            val bodyString = try { responseBody.string() } catch (e: Exception) { "" }
            if (TextUtils.isEmpty(bodyString)) {
                // 空响应直接返回
                return response.newBuilder()
                    .body("".toResponseBody(responseBody.contentType()))
                    .build()
            } else {
                var decryptedJson: String? = null
                try {
                    // A missing or non-string "st" makes the cast throw, which the catch below
                    // turns into an empty body.
                    val jsonObject = StringRepository.gson.fromJson(bodyString, JsonElement::class.java).asJsonObject
                    val metaElement = jsonObject.get("meta")
                    val stBase64 = (jsonObject.get("st") as JsonPrimitive).asString

                    val bytes = if (!stBase64.isNullOrEmpty()) {
                        try {
                            android.util.Base64.decode(stBase64, android.util.Base64.NO_WRAP)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } else {
                        // An empty "st" yields empty bytes, which decryptSafely rejects, so the
                        // throw below is reached.
                        ByteArray(0)
                    }

                    if (bytes == null) {
                        if (TagLogger.enabled) LogHolder.logger.error("Decryption failed: invalid Base64 input")
                    } else {
                        val decryptionKey = StringRepository.provider.aesKey()
                        if (decryptionKey.isEmpty()) {
                            if (TagLogger.enabled) LogHolder.logger.error("Decryption failed: empty AES key")
                        } else {
                            val decrypted = decryptSafely(bytes, decryptionKey.toByteArray())
                                ?: throw NullPointerException()
                            val parsedData = StringRepository.gson.fromJson(String(decrypted), JsonElement::class.java)
                            // data holds whatever JSON the plaintext contains, whether object or
                            // array.
                            val combined = JsonObject().apply {
                                add("meta", metaElement)
                                add("data", parsedData)
                            }
                            decryptedJson = combined.toString()
                        }
                    }
                } catch (e: Exception) {
                    if (TagLogger.enabled) LogHolder.logger.error("Error processing response: ${e.message}", e)
                }

                // Invalid Base64, an empty key, failed decryption or unreadable JSON all leave
                // decryptedJson null, so the body becomes empty.
                val newBody = (decryptedJson ?: "").toResponseBody(responseBody.contentType())
                return response.newBuilder()
                    .body(newBody)
                    .build()
            }
        }

        // A response without a body passes through unchanged.
        return response
    }

    // AES/ECB decryption; null when input or key is empty or decryption fails
    private fun decryptSafely(data: ByteArray, key: ByteArray?): ByteArray? {
        // Empty input or an empty key returns null without touching Cipher.
        if (data.isEmpty() || key == null || key.isEmpty()) return null
        return try {
            val keySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            cipher.doFinal(data)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
