package life.enerjoy.justfit.module.subscribe.guide

import androidx.navigation.fragment.NavHostFragment
import app.billing4.BillingFacade
import app.main.ui.PremiumState
import app.product.ProductCatalog
import core.AppCore
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.MainFragment
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import paywall.PaywallLauncher
import paywall.PaywallSource
import tracker.Tracker

/**
 * From the start, the guide's paywall as the web-sales guide opens it for a picked product (PaywallLauncher, as
 * GuidePaywallJobTest): the user, unpaid, closes it (x) and the guide's hint opens (the static one, or in the remote
 * extra timing's "Video" the video one), and the hint's close (x) ends the guide on the main tabs with nothing under them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideHintCloseJobTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun close() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        AppCore.tracker!!.issues.remove("issue-8l4a74wyc")
    }

    @Test
    fun theStaticHintsCloseOpensTheTabs() = closeThePaywallThenTheHint(video = false)

    @Test
    fun theVideoHintsCloseOpensTheTabs() = closeThePaywallThenTheHint(video = true)

    private fun closeThePaywallThenTheHint(video: Boolean) {
        val activity = controller.setup().get()
        AppDriver.idle()
        if (video) {
            AppCore.tracker!!.issues["issue-8l4a74wyc"] =
                Tracker.Issue(mapOf("extra_timing" to """{"extendguide_introduction":"Video"}""")) { data, key, _ -> (data as Map<*, *>)[key] }
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val nav = host.navController
        PaywallLauncher.show(host.childFragmentManager.fragments.first { it is MainFragment }, ProductCatalog.yearProduct.productId, PaywallSource.ONBOARDING_RECOMMENDATION) { }
        AppDriver.idle()
        assertEquals(R.id.guide_subscribe, nav.currentDestination!!.id)
        if (video) ShadowChoreographer.setPaused(true) // the video hint follows the video's position on every frame

        assertTrue(AppDriver.click(activity, "\u00D7"))
        AppDriver.idle(1000)
        assertEquals(if (video) R.id.subscribeGuideVideo else R.id.subscribeGuideStatic, nav.currentDestination!!.id)
        assertTrue(AppDriver.texts(activity).toString(), "Your plan is ready" in AppDriver.texts(activity))
        if (!video) assertTrue(AppDriver.texts(activity).containsAll(listOf("Each workout has four parts", "Warm-up", "Cool-down", "Let's start your first workout!")))

        assertTrue(AppDriver.click(activity, "\u00D7"))
        AppDriver.idle(1000)
        assertEquals(R.id.myPlanFragment, nav.currentDestination!!.id)
        assertEquals(listOf(R.id.main_nav, R.id.myPlanFragment), nav.currentBackStack.value.map { it.destination.id })
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainFragment)
        assertFalse(BillingFacade.isVip() || PremiumState.isVip())
    }
}
