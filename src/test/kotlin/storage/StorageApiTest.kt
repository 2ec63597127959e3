/*
 * Runs StorageApi's create, update and get calls against the local AppServer through the app's
 * Retrofit client. The await helper turns each enqueued call into a blocking result. Successes and
 * server errors both arrive as HttpResult subclasses in the response body. An update followed by a
 * read returns the new content, a missing key gives ServerErrorResult with code 404, and the
 * update goes out as a PUT to the key's storage path.
 */
package storage

import android.app.Application
import app.api.ApiClient
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import life.enerjoy.core.http.HttpResult
import network.ServerErrorResult
import network.SuccessResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageApiTest {
    /**
     * A new server starts for each test instance and stops in tearDown, so recorded requests do
     * not carry over between tests.
     */
    private val server = AppServer.start()

    @After
    fun tearDown() = server.stop()

    private fun <T> await(call: Call<HttpResult<T>>): HttpResult<T> {
        val latch = CountDownLatch(1)
        var result: HttpResult<T>? = null
        call.enqueue(object : Callback<HttpResult<T>> {
            override fun onResponse(call: Call<HttpResult<T>>, response: Response<HttpResult<T>>) {
                result = response.body()
                latch.countDown()
            }

            // Failure also releases the latch, so await does not wait out its timeout. result then
            // stays null and the result!! below throws.
            override fun onFailure(call: Call<HttpResult<T>>, throwable: Throwable) = latch.countDown()
        })
        // A 10-second bound. A false return fails the test instead of blocking it.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun storedContentComesBackThroughTheAppServerApi() {
        val api = ApiClient.retrofit.value.create(StorageApi::class.java)
        val json = "application/json".toMediaType()

        val created = await(api.createStorage("""{"content_key":"plan","content":"week 1"}""".toRequestBody(json)))
        assertTrue(created is SuccessResult)

        await(api.updateStorage("plan", """{"content":"week 2"}""".toRequestBody(json)))
        val read = await(api.getStorage("plan")) as SuccessResult
        // The success body is a raw ResponseBody. Its JSON holds the record under "storage".
        val data = JSONObject((read.body as ResponseBody).string()).getJSONObject("storage")
        assertEquals("week 2", data.getString("content"))

        val missing = await(api.getStorage("nothing"))
        // The 404 still reaches onResponse with a parsed body, since a null result would have
        // thrown in await.
        assertEquals(404, (missing as ServerErrorResult).code)
        assertTrue(server.requests().any { it.method == "PUT" && it.path == "bp/user/me/storage/plan" })
    }
}
