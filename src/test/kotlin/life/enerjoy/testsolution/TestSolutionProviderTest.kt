package life.enerjoy.testsolution

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The test-solution provider's call(): the SDK's calls answer "not init yet" (code 1) until init succeeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TestSolutionProviderTest {

    @Test
    fun callsNeedingTheSdkAnswerNotInitAndUnknownOnesAnEmptyBundle() {
        val provider = Robolectric.buildContentProvider(TestSolutionProvider::class.java).create().get()
        val extras = Bundle().apply {
            putString("id_issue", "issue1")
            putString("et_key", "click")
            putString("issue_input_key", "color")
        }
        for (method in listOf("record_issue_et", "get_string_from_issue", "get_double_from_issue", "set_special_attr")) {
            val answer = provider.call(method, null, extras)!!
            assertEquals(method, 1, answer.getInt("error_code"))
            assertEquals(method, "error: ts not init yet", answer.getString("error_message"))
        }
        assertTrue(provider.call("no_such_method", null, null)!!.isEmpty)
    }
}
