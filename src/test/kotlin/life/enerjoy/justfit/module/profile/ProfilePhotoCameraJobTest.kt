package life.enerjoy.justfit.module.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.activities3.WindowDriver.tap
import app.activities3.WindowDriver.type
import app.avatar.AvatarViewModel
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AppServer

/**
 * From the app's start, by taps: in the profile editor the photo page's camera is asked for a picture into a file of
 * the app; the picture it takes there goes to the crop page, whose OK makes the cropped picture the avatar that the
 * editor shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ProfilePhotoCameraJobTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun aPhotoTakenWithTheCameraIsCroppedToTheAvatar() {
        val activity = pages.start("") as MainActivity
        assertTrue(AppDriver.click(activity, "Profile"))
        AppDriver.idle(1000)
        assertTrue(tap("Sign in"))
        pages.type(activity, pages.requestCode(activity, "cam@example.com")!!)
        pages.waitForNamePage(activity)
        type("Cam")
        assertTrue(tap("Save"))
        repeat(10) { if (!AppDriver.click(activity, "Photo")) AppDriver.idle(300) else return@repeat }
        assertTrue(tap("Take photo"))

        // the camera writes its picture where the app asked, and answers OK
        val shadow = shadowOf(activity)
        val camera = shadow.nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        activity.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadow.receiveResult(camera, Activity.RESULT_OK, Intent())
        AppDriver.idle(500)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        assertEquals(R.id.profileCropFragment, nav.currentDestination?.id)
        assertTrue(tap("OK"))
        val avatar = ViewModelProvider(activity)[AvatarViewModel::class.java].localUrlFlow.value
        assertTrue(avatar, avatar.startsWith(activity.cacheDir.path + "/photo/cropped_") && java.io.File(avatar).length() > 0)

        // back on the editor, its photo shows that picture (the image loader's cache holds it under the file's path)
        activity.onBackPressedDispatcher.onBackPressed()
        val cache = coil.Coil.imageLoader(activity).memoryCache!!
        repeat(40) { if (cache.keys.none { it.key.startsWith(avatar) }) { Thread.sleep(50); AppDriver.idle(50) } }
        assertTrue(nav.currentDestination.toString() + cache.keys, cache.keys.any { it.key.startsWith(avatar) })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
