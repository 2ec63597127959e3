package app.login

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Facebook sign-in's profile: the Graph "/me" answer as the login hands it on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FacebookProfileCallbackTest {
    private fun profileOf(response: GraphResponse): SessionData? = runBlocking {
        suspendCancellableCoroutine { FacebookProfileCallback(it).onCompleted(response) }
    }

    private fun answer(json: String) = GraphResponse(GraphRequest(null, "/me"), null, json, JSONObject(json))

    @Test
    fun readsTheMeAnswerIntoTheProfile() {
        val me = """{"id":"42","name":"Ann","email":"ann@example.com","picture":{"data":{"url":"https://p.example/a.png"}}}"""
        assertEquals(SessionData("42", "Ann", "ann@example.com", "https://p.example/a.png"), profileOf(answer(me)))
        // Fields the user did not share come back empty, never null.
        assertEquals(SessionData("7", "", "", ""), profileOf(answer("""{"id":"7"}""")))
    }
}
