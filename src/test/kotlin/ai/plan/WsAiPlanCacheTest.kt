package ai.plan

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.activities.UserFileCache
import app.mainthread.MainThreadHelper
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WsAiPlanCacheTest {

    private fun day(id: String?, name: String) = mapOf(
        "workout" to mapOf(
            "id" to id, "name" to name,
            "sets" to listOf(mapOf("actions" to listOf(mapOf("rest_type" to 1, "cover_url" to "rest.png"), mapOf("cover_url" to "squat.png")))),
        ),
    )

    @Test
    fun theProgramIsBuiltFromTheSchemasDaysInNumberOrderAndReadsBack() = runBlocking {
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
        // The AI schema's days (one key is no day number) and each day's answer, as the daily requests cached them.
        val schema = mapOf("daily_schemas" to mapOf("10" to mapOf("primary_body_part" to "core"), "2" to mapOf<String, Any>(),
            "1" to mapOf<String, Any>(), "warmup" to mapOf<String, Any>()))
        for ((number, answer) in mapOf(1 to day("w1", "Legs"), 2 to day("w2", "Arms"), 10 to day(null, "Core"))) {
            File(WsAiPlanCache.getCacheDir(), "WSAIPlanSchema_daily_P1_$number.json").writeText(Gson().toJson(answer))
        }

        val plan = WsAiPlanCache.buildPrograms(schema, null, "P1", "prog", mapOf("name" to "My AI plan", "sub_count" to 99))

        assertEquals(listOf(1, 2, 10), plan.dayWorkoutInfo.keys.toList())
        // The last day's workout leads; only workouts with an id are listed and saved, each with a cover that is no rest's.
        assertEquals("Core", plan.dayOneWorkout!!.name)
        with(plan.program!!) {
            assertEquals(listOf("prog_ws_ai_plan", "My AI plan", 4, 3), listOf(id, name, typeInt, subCount))
            assertEquals(listOf("w1", "w2"), workouts.map { it.id })
        }
        assertTrue(File(UserFileCache.cacheFile("w1"), "w1.json").readText().contains("\"background_url\":\"squat.png\""))
        // The plan's page reads the program back from its cache.
        assertEquals(listOf("w1", "w2"), WsAiPlanCache.loadProgram("P1", "prog")!!.workouts.map { it.id })
    }
}
