package app.workout.sync

import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.Repositories
import server.AppServer

/**
 * The start refreshes the discovery tab's workout scheme from the content server (scheme_resource/get_data): a newer
 * scheme replaces the one held and its update time is kept, which the next request sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class SchemeRefreshJobTest {
    private val server = AppServer.start()

    @After
    fun close() {
        AppDriver.finishAll()
        server.stop()
    }

    @Test
    fun theStartTakesTheServersNewerScheme() {
        server.putFile("api/v3/scheme_resource/get_data",
            """{"meta":{"code":200},"data":{"update":true,"update_time":5,"scheme":{"groups":[{"name":"Abs"}]}}}""".toByteArray())
        AppDriver.start()
        val repository = Repositories.templateRepository.value as WorkoutRepository
        for (i in 0 until 100) if (repository.getPrefs().getLong("lastSchemeUpdateTime", 0L) != 5L) { Thread.sleep(50); AppDriver.idle(50) }
        assertEquals(5L, repository.getPrefs().getLong("lastSchemeUpdateTime", 0L))
        assertEquals(listOf(mapOf("name" to "Abs")), repository.workoutScheme!!.getContent())
        // the next refresh asks with the kept time
        for (i in 0 until 100) if (server.requests().none { "update_time=5" in it.path }) { Thread.sleep(50); AppDriver.idle(50) }
        assertTrue(server.requests().any { it.path.startsWith("api/v3/scheme_resource/get_data?") && "update_time=5" in it.path })
    }
}
