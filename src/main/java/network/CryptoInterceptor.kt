/*
 * Encrypts each non-empty request body before it is sent and decrypts each non-empty response body
 * before it is returned. The request text is read in full and run through CodecUtils.aesEcbCrypt
 * with the UTF-8 bytes of AccountManager.apiConfig.encryptionKey and flag true, then
 * Base64-encoded without line wrapping; the response goes the opposite way, Base64-decoded and
 * then passed with flag false. The key is read again for each direction, so a change between
 * sending and receiving applies to the response. No failure aborts the call: a missing key, a
 * failed encryption or an undecodable response each end as an empty body.
 */
package network

import account.AccountManager
import android.text.TextUtils
import android.util.Base64
import app.account2.CodecUtils
import crypto.CryptoLog
import app.config3.TagLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import app.util.AppLog

/**
 * 功能：加解密拦截器
 */
abstract class CryptoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Stays null when there is no body or its text is empty, so the original request is
        // forwarded unchanged.
        var newRequest: Request? = null

        // 请求参数加密
        val apiConfig = AccountManager.apiConfig
        val requestBody = request.body
        if (requestBody == null) { // 没有请求body
            if (TagLogger.enabled) {
                AppLog.logger.also {
                    request.toString()
                }
            }

            if (TagLogger.enabled) {
                AppLog.logger.also { }
            }
        } else {
            val buffer = Buffer()
            // The whole body is copied into memory and read as UTF-8 before encryption.
            requestBody.writeTo(buffer)
            val readUtf8 = buffer.readUtf8()
            if (TextUtils.isEmpty(readUtf8)) {
                if (TagLogger.enabled) {
                    AppLog.logger.also {
                        request.toString()
                    }
                }

                if (TagLogger.enabled) {
                    AppLog.logger.also { }
                }
            } else {
                // 请求参数
                if (TagLogger.enabled) {
                    AppLog.logger.also {
                        request.toString()
                    }
                }

                if (TagLogger.enabled) {
                    AppLog.logger.also { }
                }

                val apiConfig2 = AccountManager.apiConfig

                val encryptionKey = AccountManager.apiConfig.encryptionKey
                // With an empty key the request is still sent, but its body becomes an empty
                // string.
                val encode = if (encryptionKey.isEmpty()) { // 无密钥
                    if (TagLogger.enabled) {
                        CryptoLog.logger.also { }
                    }
                    null
                } else {
                    // 加密
                    val bytes = readUtf8.encodeToByteArray()
                    val encryptionBytes = encryptionKey.encodeToByteArray()
                    val encryptByteArray = CodecUtils.aesEcbCrypt(bytes, encryptionBytes, true)
                    // A null result counts as failure and also leads to an empty body.
                    if (encryptByteArray == null) { // 加密失败
                        if (TagLogger.enabled) {
                            CryptoLog.logger.also { }
                        }
                        null
                    } else {
                        // Zero-length ciphertext maps straight to empty text without calling
                        // Base64.
                        val encodedBytes: ByteArray? = if (encryptByteArray.size == 0) {
                            byteArrayOf()
                        } else {
                            try {
                                Base64.encode(encryptByteArray, Base64.NO_WRAP)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }

                        if (encodedBytes != null) {
                            // Base64 output is ASCII, so decoding it as UTF-8 gives the encoded
                            // string unchanged.
                            encodedBytes.decodeToString()
                        } else {
                            if (TagLogger.enabled) {
                                CryptoLog.logger.also { }
                            }
                            null
                        }
                    }
                }

                val encodeStr = encode ?: ""

                // The replacement body keeps the original content type, and the builder keeps the
                // method, URL and headers.
                val contentType = requestBody.contentType()

                val newRequestBody = encodeStr.toRequestBody(contentType)
                newRequest = request.newBuilder()
                    .method(method = request.method, body = newRequestBody).build()
            }
        }

        val response = chain.proceed(newRequest ?: request)

        // 响应数据解密
        val responseBody = response.body!!

        // string() reads the body to the end and closes it, so it can be read only once; a read
        // failure is mapped to empty text and takes the empty branch.
        val string = try {
            responseBody.string()
        } catch (e: Exception) {
            ""
        }
        val decodeStr = string

        // Both branches return a copy of the response with a freshly built body, because the
        // original body has been consumed; status and headers are kept.
        val newResponse = if (TextUtils.isEmpty(decodeStr)) { // 响应content为空
            if (TagLogger.enabled) {
                AppLog.logger.also {
                    response.toString()
                }
            }

            if (TagLogger.enabled) {
                AppLog.logger.also { }
            }

            val newResponseBody = "".toResponseBody(responseBody.contentType())
            response.newBuilder().body(newResponseBody).build()
        } else {
            val apiConfig3 = AccountManager.apiConfig

            // 解密
            val decryptByteArray: ByteArray? = if (decodeStr.isEmpty()) {
                byteArrayOf()
            } else {
                try {
                    // Malformed Base64 yields null here and an empty body later.
                    Base64.decode(decodeStr, Base64.NO_WRAP)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            val decryptionByteArray = if (decryptByteArray == null) {
                if (TagLogger.enabled) {
                    CryptoLog.logger.also { }
                }
                null
            } else {
                val encryptionKey1 = AccountManager.apiConfig.encryptionKey
                if (encryptionKey1.isEmpty()) {
                    if (TagLogger.enabled) {
                        CryptoLog.logger.also { }
                    }
                    null
                } else {
                    // A null from aesEcbCrypt fails the !! check and is caught with any other
                    // exception, giving null.
                    try {
                        val encryptionBytes = encryptionKey1.encodeToByteArray()
                        val content = CodecUtils.aesEcbCrypt(decryptByteArray, encryptionBytes, false)
                        content!!.decodeToString()
                    } catch (e: Exception) {
                        if (TagLogger.enabled) {
                            CryptoLog.logger.also {
                                e.message
                            }
                        }
                        null
                    }
                }
            }
            // Any decryption failure therefore reaches the caller as an empty body under the
            // original status code.
            val decryptionStr = decryptionByteArray ?: ""

            val newResponseBody = decryptionStr.toResponseBody(responseBody.contentType())

            if (TagLogger.enabled) {
                AppLog.logger.also {
                    response.toString()
                }
            }

            if (TagLogger.enabled) {
                AppLog.logger.also { }
            }

            response.newBuilder().body(newResponseBody).build()
        }

        return newResponse
    }
}
