package life.enerjoy.justfit.module.profile

import android.graphics.Bitmap
import android.widget.DatePicker
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.activities3.WindowDriver
import app.activities3.WindowDriver.tap
import app.activities3.WindowDriver.texts
import app.activities3.WindowDriver.type
import app.user.UserPrefs
import app.util10.DateUtils
import java.util.Calendar
import java.util.Date
import localdb.RemoteConfigManager2
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.login.LoginPages
import life.enerjoy.justfit.view.ToolbarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.AppServer

/**
 * From the app's start, by taps: the Profile tab's profile row sends a signed-out user to sign up; signed in, it opens
 * the profile editor, which edits the name and the age and crops a picked photo to the avatar; the tab's weight chart
 * opens the weight log, which stores two weights on two days and refuses one out of its range.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ProfileJobTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun theProfileIsEditedAndTwoWeightsAreLogged() {
        val activity = pages.start("") as MainActivity
        assertTrue(AppDriver.click(activity, "Profile"))
        AppDriver.idle(1000) // the tab's own requests settle first (MainActivity pops back to the tabs on them)
        // signed out, the profile row's sign-in opens the profile's sign-up page: the user signs up by the mailed code,
        // names himself on the name's page, which goes on to the editor
        assertTrue(tap("Sign in"))
        pages.type(activity, pages.requestCode(activity, "pat@example.com")!!)
        pages.waitForNamePage(activity)
        // the page's back mark has room to draw (its view wider than its padding) and lies above the name field
        val back = (WindowDriver.find(activity.window.decorView) { it is ToolbarView && it.isShown } as ToolbarView).iconView
        assertTrue(back.width > back.paddingLeft + back.paddingRight)
        val backTop = IntArray(2).also { back.getLocationInWindow(it) }[1]
        assertTrue(backTop + back.height <= WindowDriver.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }.boundsInWindow.top)
        type("Alex")
        assertTrue(tap("Save"))
        assertEquals("Alex", UserPrefs.getUserName())
        repeat(10) { if ("Goal Weight" !in AppDriver.texts(activity)) AppDriver.idle(300) }
        assertTrue(AppDriver.texts(activity).containsAll(listOf("Name", "Alex", "Age", "Height", "Weight", "Goal Weight")))

        // signed in, the profile row opens the editor again: the age
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        assertTrue(AppDriver.click(activity, "Profile"))
        AppDriver.idle(1000)
        val row = WindowDriver.findAny { it is ComposeView && it.id == R.id.compose_view && it.isShown }!!
        assertTrue(AppDriver.tap(WindowDriver.nodes(row).first { it.config.getOrNull(SemanticsActions.OnClick) != null }))
        AppDriver.idle()
        assertTrue(tap("Age"))
        WindowDriver.nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(30f)
        Thread.sleep(200) // the editor's age follows the picked index on the view model's own scope
        AppDriver.idle()
        assertTrue(tap("Save"))
        // stored as a birthday on 1 February thirty years back
        assertTrue(UserPrefs.getAge()!! in 29..30)

        // the save went back to the editor, whose photo opens the photo page; its gallery button asks the system for a picture
        assertTrue(AppDriver.click(activity, "Photo"))
        assertTrue(tap("Gallery"))
        val shadow = org.robolectric.Shadows.shadowOf(activity)
        val gallery = shadow.nextStartedActivityForResult.intent
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, gallery.action)
        val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        // the gallery hands back a picture: the crop page shows it, and its OK stores the cropped picture as the avatar
        val picture = java.io.File(activity.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadow.receiveResult(gallery, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        AppDriver.idle(500)
        assertEquals(R.id.profileCropFragment, nav.currentDestination?.id)
        assertTrue(tap("OK"))
        val avatar = androidx.lifecycle.ViewModelProvider(activity)[app.avatar.AvatarViewModel::class.java].localUrlFlow.value
        assertTrue(avatar.startsWith(activity.cacheDir.path + "/photo/cropped_") && java.io.File(avatar).length() > 0)

        // back on the tab, the weight chart opens the weight log (pounds until a unit is chosen): 50 to 500 lb, stored
        // in kg, one weight a day
        repeat(5) { if (nav.currentDestination?.id != R.id.myPlanFragment) { activity.onBackPressedDispatcher.onBackPressed(); AppDriver.idle() } }
        val chart = { AppDriver.tap(WindowDriver.findAny { it.id == R.id.chartContainer && it.isShown }!!).also { AppDriver.idle() } }
        val today = DateUtils.toDateInt(Date())
        chart()
        type("20")
        assertTrue("Please enter a valid weight." in texts())
        assertFalse(tap("Save"))
        type("154")
        assertTrue(tap("Save"))
        assertTrue("154 lbs" in AppDriver.texts(activity)) // the chart row shows the logged weight

        chart()
        assertTrue(tap(DateUtils.formatDate(DateUtils.MONTH_DAY_YEAR_PATTERN, Date())))
        val earlier = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -5) }
        (WindowDriver.findAny { it is DatePicker } as DatePicker)
            .updateDate(earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH), earlier.get(Calendar.DAY_OF_MONTH))
        type("150")
        assertTrue(tap("Save"))
        val weights = RemoteConfigManager2.userWeightDao().find().associate { it.dataTag to it.weight }
        assertEquals(69.9, weights[today]!!, 0.05)
        assertEquals(68.0, weights[DateUtils.toDateInt(earlier.time)]!!, 0.05)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
