/*
 * Writes an LEUpgradeInfo into a Parcel and reads it back through its CREATOR, expecting an equal
 * object.
 */
package app.upgrade

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LEUpgradeInfoTest {
    @Test
    fun upgradeInfoComesBackFromAParcelAsItWent() {
        val info = LEUpgradeInfo("2.3.0", true, listOf("title", "body"))
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        // Rewinds the parcel, since reading starts at the current position, which writing left at
        // the end.
        parcel.setDataPosition(0)
        // Equality compares all three fields, so the version, the flag and the list must each
        // survive the round trip.
        assertEquals(info, LEUpgradeInfo.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
