/*
 * Signs a user up and gives both the store and the server a renewing subscription to the year
 * product. It then asks to delete the account and checks that the manage-subscription alert
 * appears in place of the confirmation. Both grants come after login and before the delete click,
 * because that click's settings row checks subscriptions first. A store activity is registered for
 * the subscriptions page's intent, so the manage button's intent can be captured and its data
 * compared with the expected page. The user stays logged in the whole way through.
 */
package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.activities3.WindowDriver
import app.product.ProductCatalog
import com.android.billingclient.api.StoreStandIn
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * A signed-in Play subscriber whose subscription still renews asks to delete the account: the settings page shows the
 * manage-subscription alert instead of the confirmation, and its first button opens the store's subscriptions page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class DeleteAccountSubscribedJobTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server

    @After
    fun stop() {
        // Clears the product granted in the test before the server stops, so no later test starts
        // with a subscriber.
        StoreStandIn.clearForTest()
        pages.stop()
    }

    @Test
    fun aLiveSubscriptionHoldsTheDeletionBackAtTheManageAlert() {
        val activity = pages.signUpPage()
        pages.type(activity, pages.requestCode(activity, "ann@example.com")!!)
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login }
        // the store holds the user's subscription, and the account's rights on the server its auto-renewing asset
        val product = ProductCatalog.yearProduct.productId
        StoreStandIn.grantForTest(product)
        // The rights are posted straight to the server over HTTP, not through the app, so only the
        // server's answer changes.
        val rights = URL(server.url() + "api/asset/me/rights").openConnection() as HttpURLConnection
        rights.requestMethod = "POST"
        rights.doOutput = true
        rights.outputStream.use {
            it.write(("""{"assets":[{"product_id":"$product","platform":"google","is_auto_renewable":true,""" +
                """"valid_seconds":31536000,"expire_time":"2099-01-01T00:00:00Z","receipt_id":"GPA.1"}]}""").toByteArray())
        }
        // Checked at once, so a refused post fails here rather than later as an alert that never
        // opens.
        assertEquals(200, rights.responseCode)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        nav.navigate(R.id.action_myPlan_to_setting)
        AppDriver.idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.idle()
        assertTrue(AppDriver.click(activity, "Delete account"))
        pages.waitFor { nav.currentDestination?.id == R.id.manageSubAlertDialog }
        assertEquals(R.id.manageSubAlertDialog, nav.currentDestination?.id)
        val title = activity.getString(R.string.subscription_gate_dialog_subscription_gate_content_4)
        assertTrue(title in WindowDriver.texts())
        // The confirmation's title must be absent: the alert takes its place instead of sitting on
        // top of it.
        assertFalse(activity.getString(R.string.delete_account_title) in WindowDriver.texts())
        // manage: the store's subscriptions page for this app, and the alert closes onto the settings page
        val page = "https://play.google.com/store/account/subscriptions?package=" + activity.packageName
        // Registers a store activity for a view intent on the subscriptions page within the
        // store's package, so the shadow package manager can resolve the intent that the manage
        // button sends.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(page)).setPackage("com.android.vending"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } },
        )
        assertTrue(WindowDriver.tap(activity.getString(R.string.subscription_gate_dialog_subscription_gate_content_3)))
        pages.waitFor { nav.currentDestination?.id == R.id.settings2 }
        // nextStartedActivity is the next intent that the shadow recorded; its data must be the
        // subscriptions page carrying this app's package.
        assertEquals(page, shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(R.id.settings2, nav.currentDestination?.id)
        // The manage path deletes nothing, so the session is still logged in.
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
