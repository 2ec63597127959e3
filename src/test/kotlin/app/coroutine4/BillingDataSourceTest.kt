/*
 * Exercises BillingDataSource against StoreStandIn. Each test builds a connected source whose
 * catalog holds one monthly product, then buys it, grants it, or asks for a product that isn't
 * listed, and reads the source's LiveData. The Unconfined scope runs the source's coroutines on
 * the caller's thread. The main looper is idled after refreshPurchases so that work queued on the
 * main thread runs before the assertions. The After hook clears StoreStandIn's purchases so a
 * grant can't leak into another test.
 */
package app.coroutine4

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.StoreStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingDataSourceTest {
    private val month = "justfita.premium.month.tier1"

    /**
     * The source connects before the catalog loads, and runBlocking waits for the suspend load, so
     * the month product is listed before any launch.
     */
    private fun source(): BillingDataSource {
        val source = BillingDataSource(ApplicationProvider.getApplicationContext(), CoroutineScope(Dispatchers.Unconfined))
        source.connect()
        runBlocking { source.loadCatalog(listOf(month)) }
        return source
    }

    @After
    fun forgetPurchases() = StoreStandIn.clearForTest()

    @Test
    fun aPurchaseOnTheStoreStandInEndsUnpaid() {
        val source = source()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = source.launchBillingFlow(activity, month, "offer-token", "device:US")
        runBlocking { source.refreshPurchases() }
        shadowOf(Looper.getMainLooper()).idle()

        // the flow opens, and the stand-in's user cancels it
        assertEquals(BillingClient.BillingResponseCode.OK, result.responseCode)
        // The launch answers OK, yet the cancel arrives as a purchase error; no purchase is
        // recorded, and a product state of false means the product isn't owned.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, source.purchaseErrors.value!!.responseCode)
        assertTrue(source.purchases.value!!.isEmpty())
        assertFalse(source.productStates.getValue(month).value!!)
        // The stand-in lists the product's offer without a price: no store price to show.
        assertNull(source.productLiveData.getValue(month).value)
    }

    @Test
    fun aPurchaseThatTheTestGrantsShowsAsOwned() {
        val source = source()
        // The grant happens before refreshPurchases, so the refresh is what brings the owned
        // product into productStates and purchases.
        StoreStandIn.grantForTest(month)
        runBlocking { source.refreshPurchases() }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(source.productStates.getValue(month).value!!)
        assertEquals(listOf(month), source.purchases.value!!.flatMap { it.products })
    }

    @Test
    fun anUnlistedProductCannotBeBought() {
        val source = source()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This ID never went through loadCatalog, and the launch answers DEVELOPER_ERROR.
        val result = source.launchBillingFlow(activity, "unknown.product", "offer-token", "device:US")
        assertEquals(BillingClient.BillingResponseCode.DEVELOPER_ERROR, result.responseCode)
    }
}
