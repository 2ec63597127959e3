/*
 * Checks that TrackerUtils gives the user one segment id in 0..9999 and returns it again, stored
 * in the le_customtracker preferences. It also checks that JSON saved under KEY_COMMON_PARAMETERS
 * comes back as a map.
 */
package app.json

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import app.preferences.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerUtilsTest {
    @Test
    fun theUserKeepsOneSegmentAndTheStoredCommonParametersComeBack() {
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
        val segment = TrackerUtils.getUserSegmentId()
        assertTrue(segment in 0..9999)
        assertEquals(segment, TrackerUtils.getUserSegmentId())
        // The default of -1 lies outside the segment range, so a missing stored value can't match.
        assertEquals(segment, SharedPrefs["le_customtracker"].getInt("KEY_USER_ID_SEGMENT_ID", -1))

        TrackerUtils.storage.putString("KEY_COMMON_PARAMETERS", """{"bp_user_id":"u-1","If_Vip":true}""")
        // The JSON true comes back as a Boolean and the string as a String, so the map compares
        // equal.
        assertEquals(mapOf("bp_user_id" to "u-1", "If_Vip" to true), TrackerUtils.getCommonParameters())
    }
}
