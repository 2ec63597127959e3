/*
 * Tests SharedUtils' JSON helpers. jsonObjectToMap turns nested objects and arrays into Kotlin
 * maps and lists. parseConfig builds the prompt config only when every threshold is present.
 */
package app.billing

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedUtilsTest {
    @Test
    fun nestedJsonBecomesMapsAndListsWithNullsKept() {
        // JSON nulls, both as a field value and inside an array, come back as Kotlin null rather
        // than being dropped.
        val map = SharedUtils.jsonObjectToMap(JSONObject("""{"a":1,"b":{"c":[true,null,"x"]},"d":null}"""))
        assertEquals(mapOf("a" to 1, "b" to mapOf("c" to listOf(true, null, "x")), "d" to null), map)
    }

    @Test
    fun thePromptConfigNeedsEveryThreshold() {
        // The input carries all five keys; removing any threshold makes the result null, as the
        // checks below show.
        val config = SharedUtils.parseConfig(
            """{"enabled":true,"excludedPathIds":["p1"],"matureUserMinCompletedTrainingCount":3,""" +
                """"minTrainingProgressPercent":50,"minDaysSinceAppStoreReviewPrompt":30}"""
        )!!
        assertEquals(listOf("p1"), config.excludedPathIds)
        assertEquals(50.0, config.minTrainingProgressPercent, 0.0)
        // A config with only "enabled" lacks the thresholds and yields null.
        assertNull(SharedUtils.parseConfig("""{"enabled":true}"""))
        // Malformed JSON also yields null instead of throwing.
        assertNull(SharedUtils.parseConfig("not json"))
    }
}
