/*
 * Maps each purchase outcome to follow-up work. For a guest, the purchase is passed to the
 * token-registration callback and the UI-blocking callback. Trial acceptance either runs right
 * away with ProductsPresent or goes to an AcceptTrialTask launched in PurchaseScopes.scope.
 * Failures are passed to TrialFlow.onPurchaseFailed.
 */
package app.billing4

import app.billing3.BillingManager
import flows.AcceptTrialTask
import kotlinx.coroutines.launch
import login.AutoLoginDestination
import androidx.navigation.Navigator
import purchase.PurchaseFailed
import purchase.PurchaseRestored
import purchase.PurchaseResult
import purchase.PurchaseSkipped
import purchase.PurchaseSucceeded
import trial.TrialFlow
import trialstate.ProductsPresent
import androidx.navigation.NavDestination

/**
 * Used as a plain function of PurchaseResult. Every collaborator is passed in, so the handler
 * holds no state of its own beyond these constructor values.
 */
class PurchaseResultHandler(
    private val guestId: String?,
    private val registerGoogleCloudMessageToken: (Any?) -> Unit,
    private val callAcceptTrial: (Any?) -> Unit,
    private val navController: Navigator<out NavDestination>,
    private val autoLoginDestination: AutoLoginDestination,
    private val autoLogin: Boolean,
    private val blockAcceptTrialUi: (Any?) -> Unit
) : (PurchaseResult) -> Unit {
    override fun invoke(p1: PurchaseResult) {
        when (p1) {
            is PurchaseSucceeded -> {
                if (guestId != null) {
                    registerGoogleCloudMessageToken(p1.purchase)
                }

                // 排除 WBS 開頭的商品
                val products = BillingManager.purchasedProducts()
                    ?.filter { !it.productId().startsWith("WBS", true) && it.isEntitled() }
                    ?: emptyList()
                // Only entitled products that pass the prefix filter count. A null list from
                // BillingManager is treated as empty, so the launched AcceptTrialTask path is
                // taken.
                if (products.isNotEmpty()) {
                    TrialFlow.onProductsPresent()
                    callAcceptTrial(ProductsPresent)
                } else {
                    PurchaseScopes.scope.launch(
                        block = AcceptTrialTask(autoLogin, navController, autoLoginDestination, callAcceptTrial, null)
                    )
                }

                // launch returns without waiting for the task, so for a guest this call can run
                // before the launched acceptance work finishes.
                if (guestId != null) {
                    blockAcceptTrialUi(p1.purchase)
                }
            }

            is PurchaseSkipped -> PurchaseScopes.scope.launch(
                block = AcceptTrialTask(autoLogin, navController, autoLoginDestination, callAcceptTrial, null)
            )

            is PurchaseRestored -> {
                // A restore always takes the launched task path; it never checks purchased
                // products the way a success does.
                if (guestId != null) {
                    registerGoogleCloudMessageToken(p1.purchase)
                }
                PurchaseScopes.scope.launch(
                    block = AcceptTrialTask(autoLogin, navController, autoLoginDestination, callAcceptTrial, null)
                )
                if (guestId != null) {
                    blockAcceptTrialUi(p1.purchase)
                }
            }

            is PurchaseFailed -> {
                TrialFlow.onPurchaseFailed(
                    navController,
                    autoLoginDestination,
                    callAcceptTrial
                )
            }
        }
    }
}
