/*
 * Writes values through a PrefsHolder's delegated properties and through SharedPrefs.get, then
 * reads them back through newly constructed instances of the same file names. It also checks that
 * get and of return the one cached instance, and that storing a null string removes the key.
 */
package app.preferences

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefsTest {
    /**
     * rounds falls back to 3 and lastUser to "" while their keys are absent from the "SyncMeta"
     * file.
     */
    private object SyncMeta : PrefsHolder {
        var rounds by PreferenceDelegate("rounds", 3)
        var lastUser by createStringParam("last_user", "")

        override fun getPrefs(): SharedPrefs = SharedPrefs.get("SyncMeta")
    }

    @Before
    fun setUp() {
        // SharedPrefs.instances is a cache that outlives each test, so it is emptied here.
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
        // one instance per file and process: drop those that an earlier test's application opened
        SharedPrefs.instances.clear()
    }

    @Test
    fun valuesWrittenThroughOneInstanceAreReadBackFromTheFile() {
        assertEquals(3, SyncMeta.rounds)
        SyncMeta.rounds = 5
        SyncMeta.lastUser = "u-1"
        SharedPrefs.get("DataSync").putLong("last_sync_token_UserWeight", 42L)

        assertSame(SharedPrefs.get("DataSync"), SharedPrefs.of("DataSync"))
        // Calling the constructor directly skips the cache, so these reads come through a separate
        // instance.
        val reopened = SharedPrefs("SyncMeta")
        assertEquals(5, reopened.getInt("rounds", 0))
        assertEquals("u-1", reopened.getString("last_user", null))
        assertEquals(42L, SharedPrefs("DataSync").getLong2("last_sync_token_UserWeight", 0L))

        // Storing null removes the key, so contains is false and the delegate falls back to its
        // default "".
        reopened.putString("last_user", null)
        assertFalse(SharedPrefs.get("SyncMeta").contains("last_user"))
        assertEquals("", SyncMeta.lastUser)
    }
}
