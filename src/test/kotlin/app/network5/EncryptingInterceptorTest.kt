/*
 * Runs EncryptingInterceptor ahead of a last interceptor that answers without a network and
 * records the request it received in sent. A request carries its JSON in a ContentRequest tag. The
 * tests check that a GET's JSON becomes the query, replacing the URL's own query and dropping the
 * tag. They also check that the answer comes back tied to the caller's original request, and that
 * an untagged or PUT request ends in an IOException.
 */
package app.network5

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class EncryptingInterceptorTest {
    /**
     * Each call overwrites it with the last request that got past EncryptingInterceptor.
     */
    private var sent: Request? = null

    /** A client whose last interceptor answers in place of the server, keeping the request that reached it. */
    private fun client(answer: String) = OkHttpClient.Builder()
        .addInterceptor(EncryptingInterceptor(WorkoutViewModel))
        .addInterceptor(Interceptor { chain ->
            sent = chain.request()
            // Always 200 with the given body, so any failure comes from EncryptingInterceptor.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        })
        .build()

    @Test
    fun fnnfGetSendsTheJsonAsQueryAndHandsBackTheAnswerWithTheCallersRequest() {
        // Port 1 is never contacted, because the answering interceptor ends the chain.
        val request = Request.Builder().url("http://127.0.0.1:1/plan?old=1")
            .tag(ContentRequest::class.java, ContentRequest("""{"id":"3","lang":"en"}""")).build()
        val response = client("""{"ok":true}""").newCall(request).execute()
        val url = sent!!.url
        assertEquals("3", url.queryParameter("id"))
        assertEquals("en", url.queryParameter("lang"))
        // The URL's own old=1 does not survive the rewrite.
        assertNull(url.queryParameter("old"))
        assertNull(sent!!.tag(ContentRequest::class.java))
        assertEquals("""{"ok":true}""", response.body!!.string())
        // The response holds the caller's request object, not the rewritten one.
        assertSame(request, response.request)
    }

    @Test
    fun aRequestWithoutItsJsonOrWithAnotherMethodFails() {
        val untagged = Request.Builder().url("http://127.0.0.1:1/plan").build()
        // runCatching keeps the exception so that its type can be checked.
        assertTrue(runCatching { client("{}").newCall(untagged).execute() }.exceptionOrNull() is IOException)
        val put = Request.Builder().url("http://127.0.0.1:1/plan").put("x".toByteArray().toRequestBodyCompat())
            .tag(ContentRequest::class.java, ContentRequest("{}")).build()
        assertTrue(runCatching { client("{}").newCall(put).execute() }.exceptionOrNull() is IOException)
    }

    /**
     * Builds the body with the older create overload and a null media type.
     */
    private fun ByteArray.toRequestBodyCompat() = okhttp3.RequestBody.create(null, this)
}
