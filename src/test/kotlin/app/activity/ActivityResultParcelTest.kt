/*
 * Round-trips ActivityResult through a Parcel, once with an intent and once with none, and checks
 * that the result code, the intent's action and its extra come back.
 */
package app.activity

import android.app.Application
import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityResultParcelTest {
    /**
     * Writes, rewinds to position 0 so reading starts at the written data, and recycles the parcel
     * even if reading throws.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun activityResultComesBackWithAndWithoutItsIntent() {
        val withIntent = roundTrip({ ActivityResult(Intent("pick").putExtra("id", 7), 1).writeToParcel(it, 0) }) {
            ActivityResult.CREATOR.createFromParcel(it)
        }
        assertEquals(1, withIntent.resultCode)
        assertEquals("pick", withIntent.data?.action)
        assertEquals(7, withIntent.data?.getIntExtra("id", 0))

        val without = roundTrip({ ActivityResult(null, 0).writeToParcel(it, 0) }) { ActivityResult.CREATOR.createFromParcel(it) }
        assertEquals(0, without.resultCode)
        // A null intent is read back as null, not as an empty intent.
        assertNull(without.data)
    }
}
