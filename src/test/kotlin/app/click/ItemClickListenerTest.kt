package app.click

import android.view.View
import app.activities3.ActivitiesWorkoutsItem
import app.coroutine4.EventLiveData
import app.workout.Workout
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A tap on an activities workout row hands the row's workout to the event that opens it (ActivitiesAction kind 4). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemClickListenerTest {
    @Test
    fun aWorkoutRowTapPostsItsWorkout() {
        val event = EventLiveData<Any?>(4)
        val workout = Workout()
        val row = View(RuntimeEnvironment.getApplication())
        row.setOnClickListener(ItemClickListener(ActivitiesWorkoutsItem(workout, null, event), 9))
        row.performClick()
        assertSame(workout, event.value)
    }
}
