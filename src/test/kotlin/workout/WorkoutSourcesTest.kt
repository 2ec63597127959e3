/*
 * Checks two readers. WorkoutLocalSource.loadScheme turns a cached workout.json into a Success
 * with its groups, and gives ErrorResult when groups are missing or the file is empty.
 * ActivityTemplateDownloadSource.readActivityTemplate reads a downloaded template and gives null
 * when badge_history_dict is absent.
 */
package workout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import activity.template.WorkoutScheme
import app.result.ErrorResult
import app.result.Success
import life.enerjoy.justfit.workout.data.workout.source.ActivityTemplateDownloadSource
import life.enerjoy.justfit.workout.data.workout.source.WorkoutLocalSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutSourcesTest {
    /**
     * JUnit makes one instance per test, so each test gets a fresh temp directory and no file
     * written by one test reaches another.
     */
    private val dir = Files.createTempDirectory("sources").toFile()

    @Test
    fun theCachedSchemeGivesItsWorkoutGroupsAndASchemeWithoutGroupsIsAnError() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // workout.json is written into dir, the last argument, and loadScheme reads it from there.
        val source = WorkoutLocalSource(app.assets, File(dir, "workouts"), dir)
        File(dir, "workout.json").writeText("""{"groups":[{"name":"Abs","workouts":["w1","w2"]},{"name":"Legs"}]}""")
        val loaded = source.loadScheme()
        // Both groups count, even "Legs" with no workouts list; null content is taken as an empty
        // list.
        assertEquals(2, ((loaded as Success<WorkoutScheme>).value.content ?: emptyList()).size)

        // A scheme with "workouts" but no "groups" is an ErrorResult.
        File(dir, "workout.json").writeText("""{"workouts":[]}""")
        assertTrue(source.loadScheme() is ErrorResult)
    }

    @Test
    fun anEmptyCachedSchemeIsAnErrorSoTheSyncFallsBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A zero-length cache file fails rather than giving an empty scheme.
        File(dir, "workout.json").writeText("")
        assertTrue(WorkoutLocalSource(app.assets, File(dir, "workouts"), dir).loadScheme() is ErrorResult)
    }

    @Test
    fun theDownloadedActivityTemplateIsReadAndOneWithoutItsBadgesIsDropped() {
        val file = File(dir, "template.json")
        // badge_history_dict is present, though empty, so the template is kept.
        file.writeText("""{"activity_switch":true,"activity":{"activity_name":"Summer"},"badge_history_dict":{}}""")
        val template = ActivityTemplateDownloadSource.readActivityTemplate(file)!!
        assertTrue(template.activitySwitch)
        assertEquals("Summer", template.activity.activityName)

        // The same template without the key is dropped as null.
        file.writeText("""{"activity_switch":true,"activity":{"activity_name":"Summer"}}""")
        assertNull(ActivityTemplateDownloadSource.readActivityTemplate(file))
    }
}
