/*
 * Drives TestSolutionProvider through its call() entry point, with the provider built by
 * Robolectric. Before init, each SDK-backed method listed answers error_code 1 with a fixed
 * message, and an unknown method answers an empty Bundle. After "init", the second test polls
 * get_id_phone until the error goes away. It then checks for a non-empty return value and that the
 * content resolver was notified of the success URI.
 */
package life.enerjoy.testsolution

import android.os.Bundle
import app.mainthread.MainThreadHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The test-solution provider's call(): the SDK's calls answer "not init yet" (code 1) until init succeeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TestSolutionProviderTest {

    @Test
    fun callsNeedingTheSdkAnswerNotInitAndUnknownOnesAnEmptyBundle() {
        val provider = Robolectric.buildContentProvider(TestSolutionProvider::class.java).create().get()
        // All four methods get the same extras, so the not-init answer comes despite valid-looking
        // arguments.
        val extras = Bundle().apply {
            putString("id_issue", "issue1")
            putString("et_key", "click")
            putString("issue_input_key", "color")
        }
        for (method in listOf("record_issue_et", "get_string_from_issue", "get_double_from_issue", "set_special_attr")) {
            val answer = provider.call(method, null, extras)!!
            // The method name is the assertion message, so a failure names the call that answered
            // wrongly.
            assertEquals(method, 1, answer.getInt("error_code"))
            assertEquals(method, "error: ts not init yet", answer.getString("error_message"))
        }
        assertTrue(provider.call("no_such_method", null, null)!!.isEmpty)
    }

    @Test
    fun initCompletesSoTheSdkCallsAnswerAndInitFinishIsNotified() {
        val provider = Robolectric.buildContentProvider(TestSolutionProvider::class.java).create().get()
        MainThreadHelper.setMainContext(provider.context!!.applicationContext)
        // init answers at once with an empty Bundle, and its completion comes later, hence the
        // polling loop below.
        assertTrue(provider.call("init", null, null)!!.isEmpty)
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s while the answer still holds error_code. The deadline
        // stops an init that never finishes from hanging the test.
        while (provider.call("get_id_phone", null, null)!!.containsKey("error_code") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(!provider.call("get_id_phone", null, null)!!.getString("return_value").isNullOrEmpty())
        val notified = shadowOf(provider.context!!.contentResolver).notifiedUris.map { it.uri.toString() }
        // The URI is matched by suffix, so the authority's package prefix does not matter.
        assertTrue(notified.toString(), notified.any { it.endsWith(".le_testsolution/on_init_finish/success") })
    }
}
