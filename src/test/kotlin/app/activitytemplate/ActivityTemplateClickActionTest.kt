package app.activitytemplate

import activity.template.ActivityTemplateConfig.LandingContent.WorkoutCover
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.item.WorkoutItem
import app.lambda.SnackbarHost
import app.workout.Workout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import life.enerjoy.justfit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityTemplateClickActionTest {
    /** The application's context, as JustFitApplication.attachBaseContext sets it (this test's Application is a plain one). */
    @Before
    fun setContext() {
        app.mainthread.MainThreadHelper.context = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    }

    private val item = WorkoutItem(1, WorkoutCover("W000001", "Warm up", "10", "80", ""))

    @Test
    fun aLoadedWorkoutStartsAndOneStillLoadingShowsTheNetworkNotice() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val started = ArrayList<Workout>()
        val host = SnackbarHost()
        val state = mutableStateOf<Any?>(null)
        val click = ActivityTemplateClickAction(true, 3, item, null, state, { started.add(it) }, scope, host)

        // Nothing loaded yet: the page's host shows the network error, nothing starts.
        click()
        val notice = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.network_error)
        assertEquals(notice, host.currentSnackbarData?.message)
        assertEquals(0, started.size)

        // Once the details are in the row's state, the click hands them on.
        val workout = Workout()
        state.value = workout
        click()
        assertEquals(1, started.size)
        assertSame(workout, started[0])

        // A page that takes no clicks (not joined) does nothing.
        ActivityTemplateClickAction(false, 3, item, null, state, { started.add(it) }, scope, SnackbarHost()).invoke()
        assertEquals(1, started.size)
        scope.cancel()
    }

}
