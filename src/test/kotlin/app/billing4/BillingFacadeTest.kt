/*
 * Tests how BillingFacade.isVip follows login state. The store's ownership decides while the user
 * is signed out. Once AccountManager reports a login, the flag follows LocalAssetStore.hasAsset
 * instead. Each change to a flow is followed by idling the main looper so observers run before the
 * check.
 */
package app.billing4

import account.AccountManager
import account.LoginState
import android.os.Looper
import app.billing3.BillingManager
import app.product.ProductCatalog
import com.android.billingclient.api.StoreStandIn
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import store.asset.LocalAssetStore

/** Premium as the app decides it: a signed-out user follows the store's subscription, a signed-in one the account's assets. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class BillingFacadeTest {
    /**
     * The grant goes into StoreStandIn, which outlives the test, so it is cleared afterwards.
     */
    @After
    fun forgetPurchases() = StoreStandIn.clearForTest()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aSignedInUserFollowsTheAccountsAssetsNotTheStore() {
        // Granting and refreshing while signed out makes the store's subscription count as VIP.
        StoreStandIn.grantForTest(ProductCatalog.yearProduct.productId)
        BillingManager.refreshPurchases()
        idle()
        assertTrue(BillingFacade.isVip())

        // Logging in turns the same store grant into non-VIP until the account holds an asset.
        AccountManager.loginStatus.value = LoginState.Login
        idle()
        assertFalse(BillingFacade.isVip())
        // Only the asset flag changes here, and it restores VIP for the signed-in user.
        LocalAssetStore.hasAsset.value = true
        idle()
        assertTrue(BillingFacade.isVip())
    }
}
