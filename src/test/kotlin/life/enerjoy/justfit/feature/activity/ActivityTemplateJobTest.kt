/*
 * Plays the server's activity template from the server to the screen. The server, wrapped by
 * LoginPages, serves the template and one workout's data. StoreStandIn grants the year product so
 * the user can join. Once ActivityTemplateState names the activity, a view intent for the deeplink
 * goes through OneLinkActivity. The intent it starts is delivered to the running MainActivity by
 * calling onNewIntent through reflection. The test then checks the navigation destination, taps
 * Join now and taps the workout's text-less cell. Last, it checks the detail page's destination,
 * its workout id argument and its texts.
 */
package life.enerjoy.justfit.feature.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.fragment.NavHostFragment
import app.activitytemplate.ActivityTemplateState
import app.product.ProductCatalog
import com.android.billingclient.api.StoreStandIn
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.OneLinkActivity
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import server.AppServer

/**
 * The server's activity template: a one-link that names its deeplink_url (MainActivity.navigateToFitnessPlan, main_nav's
 * lambda_dispatcher_invoke) opens its page over the tabs; a VIP joins it, and its first workout's tap (account.login.
 * ComposeLambda, the default android_style: workout_list_click_handler_invoke_4) opens that workout's detail page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ActivityTemplateJobTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() {
        pages.stop()
        // The granted purchase is cleared after every test so it does not carry over to the next
        // one in the same JVM.
        StoreStandIn.clearForTest()
    }

    @Test
    fun theTemplatesLinkOpensItsPageWhoseWorkoutOpensItsDetailPage() {
        pages.server.putFile("config/ActivityTemplate", TEMPLATE.toByteArray())
        pages.server.putFile("api/v3/workout/get_data?workout_id=W000007", WORKOUT.toByteArray())
        // Granted before start() so the purchase already exists when the app starts.
        StoreStandIn.grantForTest(ProductCatalog.yearProduct.productId)
        ShadowChoreographer.setPaused(true) // the start's spinners animate without end
        val main = pages.start("") as MainActivity
        // A non-null activity name means the template has been fetched and parsed; only then is
        // the link sent.
        pages.waitFor { ActivityTemplateState.activityNameState.value != null }

        // the link reaches the running app (OneLinkActivity hands it on to MainActivity's onNewIntent)
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.example/summer30?c=mail")).setClass(main, OneLinkActivity::class.java)
        // OneLinkActivity does not show the page itself; the intent it starts is captured here and
        // passed on.
        val link = shadowOf(Robolectric.buildActivity(OneLinkActivity::class.java, tap).setup().get()).nextStartedActivity
        // onNewIntent is protected, so it is called by reflection, with the Intent parameter type
        // named to select that overload.
        ReflectionHelpers.callInstanceMethod<Any>(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        AppDriver.idle(1500)
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        assertEquals(R.id.activityTemplate, nav.currentDestination?.id)

        pages.waitFor { "Join now" in AppDriver.texts(main) }
        assertTrue(AppDriver.click(main, "Join now"))
        // The workout cells are tapped only after progressCount reads 0 following the join.
        pages.waitFor { ActivityTemplateState.progressCount.value == 0 }
        // the first workout's cell (it shows no text): its workout is loaded, so the tap opens the detail page
        pages.waitFor { clickable(main.window.decorView).size > 1 }
        assertTrue(AppDriver.tap(clickable(main.window.decorView).first()))
        pages.waitFor { nav.currentDestination?.id == R.id.workoutListFragment }
        assertEquals(R.id.workoutListFragment, nav.currentDestination?.id)
        // The workout id comes from the template's workout_list entry and travels as the detail
        // page's KEY_WORKOUT_ID argument.
        assertEquals("W000007", nav.currentBackStackEntry?.arguments?.getString("KEY_WORKOUT_ID"))
        // "Squat" appears only once the served get_data answer for W000007 is loaded; "Leg Day" is
        // also in the template.
        pages.waitFor { "Squat" in AppDriver.texts(main) }
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(listOf("Leg Day", "Squat")))
    }

    /** The Compose nodes that take a tap and show no text, in drawing order. */
    private fun clickable(view: View): List<SemanticsNode> =
        (if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(true).filter {
            // Walks the view tree depth first. Each Compose root contributes its merged nodes that
            // have a click action and no Text property, then every child view's nodes are
            // appended.
            it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Text)
        } else emptyList()) + (if (view is ViewGroup) (0 until view.childCount).flatMap { clickable(view.getChildAt(it)) } else emptyList())

    companion object {
        // IMAGE and BUTTON are spliced into TEMPLATE by string templates; BUTTON is a bare pair of
        // fields, so it goes inside popup_control and banner_control, not as an object.
        private const val IMAGE = """{"image_url":"","image_width":10,"image_height":10}"""
        private const val BUTTON = """"button_text":"Go","button_color":"#FF0000""""
        // The switch is on, popup and banner have show set to false, and deeplink_url equals the
        // tapped link without its query. The single workout's id, W000007, matches the served
        // get_data path.
        private const val TEMPLATE = """{"activity_switch":true,"badge_history_dict":{},"activity":{"activity_name":"Summer 30",
            "group_id":"G1","scheme_group_name":"Summer","deeplink_url":"https://go.example/summer30",
            "entrance_content":{"popup_control":{"popup_image":"","show":false,$BUTTON,"image_width":10,"image_height":10},
            "banner_control":{"banner_image":"","show":false,$BUTTON}},
            "landing_content":{"landing_top_page":$IMAGE,"landing_bottom_page":$IMAGE,
            "join_button":{"button_text":"Join now","button_color":"#FF0000"},
            "landing_middle_page":{"bg_color":"#FFFFFF","workout_button_color":"#00FF00","workout_button_text":"Start",
            "progress_button_todo":"To do","progress_button_finish":"Done","badge_trigger_list":[],
            "workout_list":[{"id":"W000007","name":"Leg Day","duration":"10","kcal":"80","workout_image":""}]}}}}"""
        // meta code 0 with update true; one set holding one action, Squat, the text the detail
        // page is later checked for.
        private const val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W000007",
            "name":"Leg Day","type":1,"sets":[{"actions":[{"id":"A1","name":"Squat","exercise_duration":5,"exercise_cal":10}]}]}}}"""

        // Runs once before any test in the class; @JvmStatic gives JUnit the static method that
        // @BeforeClass requires.
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
