/*
 * Checks that WheelPicker builds one NumberWheelView per WheelEntity, found by ids wheel0 and
 * wheel1. It also checks that setSelectedList picks positions counted from each range's min.
 */
package wheel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import life.enerjoy.justfit.R
import life.enerjoy.justfit.view.wheel.NumberWheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WheelPickerTest {
    @Test
    fun eachEntitySetsItsWheelAndTheSelectionPicksThePositions() {
        val picker = WheelPicker(ApplicationProvider.getApplicationContext<Application>())
        val twoDigits = TwoDigitFormatter()
        picker.setData(listOf(WheelEntity(min = 8, max = 23, formatter = twoDigits), WheelEntity(min = 5, max = 5, formatter = twoDigits)))
        // Position 4 in 8..23 is 8 + 4 = 12, and position 0 in 5..5 is 5.
        picker.setSelectedList(listOf(4, 0))

        // The !! fails the test if the picker made no view with this id.
        val hours = picker.findViewById<NumberWheelView>(R.id.wheel0)!!
        assertEquals(12, hours.value)
        assertTrue(hours.isEnabled)
        // The wheel's formatter renders the item at its default position, here the selected 12.
        assertEquals("12", hours.formatter!!.formatItem(hours.getItem(hours.defaultPosition)!!))
        // A single-value range leaves its wheel disabled.
        assertFalse(picker.findViewById<NumberWheelView>(R.id.wheel1)!!.isEnabled)
    }
}
