/*
 * Checks FileUtils creating, renaming and deleting files inside a temporary folder that JUnit
 * removes after each test.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileUtilsTest {
    /**
     * Gives each test a fresh folder, so files from one test never meet another.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun createsWithParentsThenRenamesOverAnExistingTarget() {
        val path = tmp.root.path + "/plans/1/plan.json"
        // The parents plans/1 do not exist yet; createFile must make them or the write below would
        // fail.
        val created = FileUtils.createFile(path)!!
        created.writeText("{}")
        val target = File(tmp.root, "plan.json").apply { writeText("old") }
        // Renaming replaces a target that already exists, and the source path is gone afterwards.
        assertTrue(FileUtils.renameFile(path, target.path))
        assertEquals("{}", target.readText())
        assertFalse(File(path).exists())
    }

    @Test
    fun renameOfAMissingFileFailsAndDeleteOfADirectoryLeavesIt() {
        // A source that does not exist makes renameFile return false.
        assertFalse(FileUtils.renameFile(tmp.root.path + "/none", tmp.root.path + "/x"))
        val dir = tmp.newFolder("keep")
        FileUtils.deleteFile(dir.path)
        // deleteFile on a directory leaves it in place.
        assertTrue(dir.isDirectory)
    }
}
