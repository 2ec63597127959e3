/*
 * Checks how setMyPlanRoundInfoMap writes the round map to the mmkv.with.MyPlan prefs under
 * MyPlanRoundInfo: a map as JSON, an empty map as {}, and null as a removed key.
 */
package app.myplan

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import app.preferences.SharedPrefs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyPlanRoundPrefsTest {
    @Before
    fun setUp() {
        // Set before each test, ahead of any prefs access.
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
    }

    @Test
    fun roundInfoIsStoredAsJsonAnEmptyMapStaysAndNullRemovesIt() {
        // Opens the same prefs file the setter writes, to read its raw strings.
        val stored = SharedPrefs("mmkv.with.MyPlan")
        MyPlanRoundPrefs.setMyPlanRoundInfoMap(hashMapOf("1" to 2, "2" to 1))
        // The key "1" was stored with its value 2.
        assertEquals(2, JSONObject(stored.getString("MyPlanRoundInfo", null)!!).getInt("1"))
        MyPlanRoundPrefs.setMyPlanRoundInfoMap(HashMap<String, Int>())
        assertEquals("{}", stored.getString("MyPlanRoundInfo", null))
        MyPlanRoundPrefs.setMyPlanRoundInfoMap(null)
        assertNull(stored.getString("MyPlanRoundInfo", null))
    }
}
