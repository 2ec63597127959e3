/*
 * Checks JsonUtils's null-tolerant readers. A typed getter returns the value when the key holds
 * that type. It returns null when the key is missing, holds JSON null or holds another type, or
 * when the object itself is null. parseObject gives null for text that isn't JSON, and
 * toList(null) gives null.
 */
package app.json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsonUtilsTest {
    @Test
    fun readsASavedQuestionList() {
        val question = JsonUtils.parseObject("""{"value":"q1","mode":"a","options":["x","y"],"time":17,"broken":false}""")
        assertEquals("q1", JsonUtils.getStringOrNull("value", question))
        assertEquals(listOf("x", "y"), JsonUtils.toList(JsonUtils.getJsonArrayOrNull("options", question)))
        assertEquals(17L, JsonUtils.getLongOrNull("time", question))
        assertEquals(false, JsonUtils.getBooleanOrNull("broken", question))
    }

    @Test
    fun missingWrongOrBrokenValuesGiveNull() {
        val record = JsonUtils.parseObject("""{"id":"abc","id_et":null}""")
        // "abc" can't be read as an Int, so the result is null, not an exception.
        assertNull(JsonUtils.getIntOrNull("id", record))
        // A key present with a JSON null value reads the same as a missing one.
        assertNull(JsonUtils.getStringOrNull("id_et", record))
        assertNull(JsonUtils.getLongOrNull("time", record))
        assertNull(JsonUtils.getStringOrNull("id", null))
        assertNull(JsonUtils.parseObject("{not json"))
        assertNull(JsonUtils.toList(null))
    }
}
