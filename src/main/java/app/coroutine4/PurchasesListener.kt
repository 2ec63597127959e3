/*
 * Turns a purchase-query callback and a Task failure into resumption of one suspended coroutine
 * held by the instance.
 */
package app.coroutine4

import app.config3.TagLogger
import app.ui2.ComposeUtils2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import logging.LogTags

/** Resumes [continuation] with a purchase query result or with a task failure. */
class PurchasesListener(val continuation: CancellableContinuation<Any?>) : OnFailureListener {

    fun onPurchasesResult(
        billingResult: BillingResult,
        purchaseList: List<*>,
    ) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK && TagLogger.enabled) {
            val tagLogger = LogTags.tagLogger
            val s = billingResult.debugMessage ?: ""
            // Uses the debug message when it has text, otherwise the numeric code, so an empty
            // message with code 7 logs "7".
            val str = if (s.isNotEmpty()) s else billingResult.responseCode.toString()
            tagLogger.log(str)
        }
        // Resumes even for non-OK codes, so the caller must inspect the BillingResult in the pair.
        ComposeUtils2.resumeSafely(continuation, Pair(billingResult, purchaseList))
    }

    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
