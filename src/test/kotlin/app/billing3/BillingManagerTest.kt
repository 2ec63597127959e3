/*
 * Drives the BillingManager singleton against StoreStandIn on Robolectric's main looper. Each test
 * wires the manager to ProductCatalog and a fresh BillingDataSource, grants or clears the yearly
 * product, connects or refreshes, and idles the looper so posted work runs. checkSubscribed is
 * then read, or a purchase is attempted through buy. BillingManager keeps its config and data
 * source across tests, so @Before replaces them and @After clears the granted purchases.
 */
package app.billing3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.coroutine4.BillingDataSource
import app.mainthread.MainThreadHelper
import app.product.ProductCatalog
import com.android.billingclient.api.StoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import purchase.AlreadySubscribed
import purchase.NetworkUnavailable

/** The checks that a purchase passes before the store's flow opens, and the subscription flag it rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {
    /**
     * The yearly product's id is used both to grant ownership and as the product to buy.
     */
    private val year = ProductCatalog.yearProduct.productId
    private lateinit var activity: Activity

    /**
     * This runs before every test so each one starts with a new BillingDataSource bound to
     * BillingManager.scope instead of the previous test's state.
     */
    @Before
    fun connect() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        MainThreadHelper.setMainContext(context)
        BillingManager.config = ProductCatalog
        BillingManager.billingDataSource = BillingDataSource(context, BillingManager.scope)
        // A real set-up Activity is needed because buy takes an activity and the network check
        // reads its connectivity service.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Granted ownership lives in StoreStandIn, outside the manager, so it is cleared here or the
     * next test would start subscribed.
     */
    @After
    fun forgetPurchases() = StoreStandIn.clearForTest()

    /**
     * Returns the first callback result, or null if buy never answered before the looper went
     * idle. The offer id is the product id followed by ":base".
     */
    private fun buy(): PurchaseCallbackData? {
        var answer: PurchaseCallbackData? = null
        // The callback may be posted to the main looper, so the answer is read only after idling.
        BillingManager.buy(activity, year, "$year:base") { answer = it }
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    @Test
    fun anOwnedSubscriptionOrNoNetworkOpensNoFlow() {
        // Ownership is granted before connect so the connection's purchase query sees it.
        StoreStandIn.grantForTest(year)
        BillingManager.connect()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BillingManager.checkSubscribed())
        assertEquals(AlreadySubscribed, buy()!!.state)

        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the device reads as offline for the purchase check.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(NetworkUnavailable, buy()!!.state)
        // neither reached the store
        assertNull(BillingManager.billingDataSource.purchaseErrors.value)
    }

    @Test
    fun whileAProductsStateIsUnknownTheLastKnownSubscriptionStands() {
        StoreStandIn.grantForTest(year)
        BillingManager.connect()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BillingManager.checkSubscribed())

        // the purchase ended in the store, but one product's state is not known yet: the last answer stands
        StoreStandIn.clearForTest()
        // The product's state flow is set to null, which marks it unknown without a new query to
        // the store.
        BillingManager.billingDataSource.productStates.getValue(year).value = null
        assertTrue(BillingManager.checkSubscribed())
        // A refresh re-reads the cleared store, so every product state is known again and the
        // subscription flag drops.
        BillingManager.refreshPurchases()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BillingManager.checkSubscribed())
    }
}
