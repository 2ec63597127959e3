/*
 * Checks Logger2's output through Robolectric's captured log, and that switching TagLogger off
 * stops both the writing and the building of messages. TagLogger.enabled is static, so the
 * after-step turns it back on for later tests.
 */
package app.util

import android.util.Log
import app.config3.TagLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Logger2Test {
    /**
     * Without this reset, a test that disables logging would silence every test that runs after
     * it.
     */
    @After fun enable() { TagLogger.enabled = true }

    @Test
    fun writesUnderTheGivenTagAndSubTag() {
        Logger2.i("DeepLink", "onDeepLinkDelivery: already logged in")
        // A sub-tag is written as "JustFit/" plus the sub-tag, while Logger2.i above uses its tag
        // unchanged.
        Logger2.logger.tag("TooLargeTool").d("bundle 600KB")
        val logs = ShadowLog.getLogs().map { Triple(it.type, it.tag, it.msg) }
        assertTrue(Triple(Log.INFO, "DeepLink", "onDeepLinkDelivery: already logged in") in logs)
        assertTrue(Triple(Log.DEBUG, "JustFit/TooLargeTool", "bundle 600KB") in logs)
    }

    @Test
    fun writesNothingAndBuildsNoMessageWhileOff() {
        TagLogger.enabled = false
        var built = false
        // Only a message is given here, so it would go under DEFAULT_TAG, the tag the assertion
        // filters on.
        Logger2.w("ProductManager")
        // The message lambda must not run while logging is off, so built stays false.
        Logger2.d { built = true; "resolveContentForPath" }
        assertEquals(emptyList<String>(), ShadowLog.getLogs().filter { it.tag == Logger2.DEFAULT_TAG }.map { it.msg })
        assertTrue(!built)
    }
}
