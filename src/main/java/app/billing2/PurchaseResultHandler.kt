/*
 * Turns a callback value into the result of a suspended call, and callbackId picks which case
 * runs. Each case casts p1 to the type that case expects, then resumes the held continuation with
 * that value or a value built from it. Case 14 resumes the continuation itself only when the
 * purchase list is empty. Otherwise it passes the same continuation to a new handler with id 13,
 * given to LocalAssetStore.resumePurchases as its callback, so the caller's single suspension
 * covers both steps.
 */
package app.billing2

import com.google.android.play.agesignals.AgeSignalsResult as ValvoLixResult
import android.graphics.Bitmap
import app.billing5.AssetPurchaseParam
import assetresult.AuthFailure
import assetresult.AuthResult
import assetresult.ErrorResult
import assetresult.LoadingState
import app.billing5.AssetResult as ResultValue
import assetresult.ResumeErrors
import app.billing5.AssetSuccess as SuccessState
import store.asset.LocalAssetStore
import com.android.billingclient.api.Purchase
import app.ui2.ComposeUtils2.resumeSafely
import kotlinx.coroutines.CancellableContinuation
import app.config3.TagLogger
import billing.log.BillingLog as PurchaseLogs
import purchase.UserCancelled as Cancelled
import purchase.BillingError as PurchaseFailure
import purchase.PurchaseState as PurchaseStatus
import sync.SyncResult as ExerciseItem
import sync.PendingResult as UpdateAvailable
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1

class PurchaseResultHandler(
    val continuation: CancellableContinuation<Any?>,
    val callbackId: Int,
) : Function1<Any?, Any> {

    /**
     * The cast in each case must match what the caller sends for its callbackId, or the cast
     * throws ClassCastException before anything is resumed.
     */
    override fun invoke(p1: Any?): Any {
        val k = continuation
        when (callbackId) {
            0 -> {  // first result that is not UpdateAvailable
                val results = p1 as List<ExerciseItem>
                // For example, [UpdateAvailable, A, B] resumes with A, and an empty list or one
                // holding only UpdateAvailable entries resumes with UpdateAvailable.
                k.resume(
                    results.firstOrNull { it !is UpdateAvailable }
                        ?: UpdateAvailable
                )
            }
            1, 2 -> { // ExerciseItem callbacks
                k.resume(p1 as ExerciseItem)
            }
            3, 4, 7, 8, 9 -> // Boolean callbacks → resumeSafely(Boolean)
                resumeSafely(k, p1 as Boolean)
            5 -> { // resumes only while the continuation is still active
                val value = p1 as Boolean
                if (k.isActive)
                    k.resume(value)
            }
            6 -> {
                k.resume(p1 as ValvoLixResult)
            }
            10, 15 -> // status callbacks → resumeSafely(PurchaseStatus)
                resumeSafely(k, p1 as PurchaseStatus)
            11 -> // resume(Unit)
                k.resume(Unit)
            12 -> {
                val result = p1 as ResultValue
                // Only a SuccessState contributes its assets, and every other result resumes with
                // an empty list.
                resumeSafely(k, when (result) {
                    is SuccessState -> result.assets
                    else -> emptyList<Any>()
                })
            }
            13 -> { // AuthResult → PurchaseResult
                val r = p1 as AuthResult
                resumeSafely(k, when (r) {
                    is ErrorResult -> Cancelled
                    is AuthFailure -> {
                        // NotLogin and ServerError get fixed messages. ResumeErrors uses the first
                        // error's text, falling back to an empty string when the list is empty or
                        // that error is null.
                        val errMsg = when (r) {
                            LoadingState.NotLogin -> "not login"
                            LoadingState.ServerError -> "server error"
                            is ResumeErrors -> r.errors.firstOrNull()?.error ?: ""
                        }
                        PurchaseFailure(errMsg)
                    }
                })
            }
            14 -> {
                val purchaseList = p1 as List<Purchase>
                if (purchaseList.isNotEmpty()) {
                    // A purchase can carry several product ids, so each one yields one param per
                    // product, all sharing that purchase's token.
                    val mappedList: List<List<AssetPurchaseParam>> = purchaseList.map { purchase ->
                        purchase.products.map { productId ->
                            AssetPurchaseParam(
                                productId = productId,
                                purchaseToken = purchase.purchaseToken
                            )
                        }
                    }
                    val flatList: List<AssetPurchaseParam> = mappedList.flatten()
                    // For example, purchases (products p and q, token t1) and (p, t2) give three
                    // params: (p, t1), (q, t1) and (p, t2). distinct drops only entries that
                    // compare equal.
                    val finalList: List<AssetPurchaseParam> = flatList.distinct()

                    if (TagLogger.enabled) PurchaseLogs.logger.debug(
                        "${finalList.size} entitlements fetched"
                    )

                    // k is not resumed on this path, so handler 13 must receive the store's
                    // AuthResult to end the caller's wait.
                    LocalAssetStore.resumePurchases(
                        finalList,
                        PurchaseResultHandler(
                            k, // Pass down the original continuation
                            13 // AuthResult handler
                        )
                    )
                } else {
                    if (TagLogger.enabled) PurchaseLogs.logger.debug("entitlement check error")
                    // An empty purchase list ends the wait at once with a failure instead of
                    // querying the store.
                    resumeSafely(k, PurchaseFailure("purchase empty"))
                }

            }
            16 ->
                resumeSafely(k, p1 as Bitmap)
            else ->
                resumeSafely(k, p1 as Boolean)
        }
        // Every branch falls through to here, so invoke returns Unit whatever the callback id.
        return Unit
    }

    companion object {
        /** MultiStateSuspendLambda kind 4: the assets found under [id] go to [callback]. */
        @JvmStatic
        fun handle(id: String?, data: Any?, callback: (Any?) -> Any?) {
            // id is not read, the data goes to callback unchanged, and callback's return value is
            // dropped.
            callback(data)
        }

        /** MultiStateSuspendLambda kind 5: an asset query's error goes to the billing log. */
        @JvmStatic
        fun report(error: Any?) {
            PurchaseLogs.logger.e(error)
        }
    }
}
