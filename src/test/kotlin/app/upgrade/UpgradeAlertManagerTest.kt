/*
 * Checks UpgradeAlertManager's stored version map and its once-per-process upgrade offer. The map
 * is saved into preferences that getPrefs exposes, then read back by showUpgradeIfNeeded against
 * the current version. alertShown is static state shared across calls, so each test resets it
 * before relying on it.
 */
package app.upgrade

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeAlertManagerTest {
    @Test
    fun theVersionMapKeepsEachVersionsForceFlagAndAnEmptyMapClearsIt() {
        // getPrefs needs the main context set before it can open the preferences.
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
        // Only map values are kept. "1.3", whose value is a string, is dropped, and "1.4" lacks
        // force_update, so it is stored as false.
        UpgradeAlertManager.saveVersionMap(
            linkedMapOf("1.2" to mapOf("force_update" to true), "1.3" to "x", "1.4" to mapOf("note" to 1))
        )
        // Stored JSON keeps the insertion order of the LinkedHashMap: 1.2, then 1.4.
        assertEquals("{\"1.2\":true,\"1.4\":false}", UpgradeAlertManager.getPrefs().getString("versionMap", null))

        UpgradeAlertManager.saveVersionMap(emptyMap<String, Any>())
        // Saving an empty map removes the key rather than storing "{}".
        assertFalse(UpgradeAlertManager.getPrefs().contains("versionMap"))
    }

    @Test
    fun aNewerVersionInTheMapOffersTheUpgradeOncePerProcess() {
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
        // alertShown may be left true by an earlier test in the same process.
        UpgradeAlertManager.alertShown = false
        // Versions are compared numerically, so 1.10 counts as newer than 1.9, and 1.2 is older
        // than the current 1.5 despite its force flag.
        UpgradeAlertManager.saveVersionMap(
            linkedMapOf("1.2" to mapOf("force_update" to true), "1.10" to mapOf("force_update" to true), "1.9" to mapOf<String, Any>())
        )
        val offered = mutableListOf<LEUpgradeInfo>()
        assertTrue(UpgradeAlertManager.showUpgradeIfNeeded("1.5") { offered.add(it) })
        // The offer names the highest newer version (1.10, forced) and lists the newer versions
        // 1.9 and 1.10 in ascending order.
        assertEquals(listOf(LEUpgradeInfo("1.10", true, listOf("1.9", "1.10"))), offered)
        // A second call in the same process offers nothing, because alertShown is now set.
        assertFalse(UpgradeAlertManager.showUpgradeIfNeeded("1.5") { offered.add(it) })
        UpgradeAlertManager.alertShown = false
        // With the flag reset but current equal to the newest version, nothing is newer, so
        // nothing is offered.
        assertFalse(UpgradeAlertManager.showUpgradeIfNeeded("1.10") { offered.add(it) })
    }
}
