/*
 * Bridges Play Billing and Play services callbacks into a suspended coroutine: each instance holds
 * one CancellableContinuation and resumes it from either a product-details query or a completed
 * Task.
 */
package app.coroutine4

import app.config3.TagLogger
import app.ui2.ComposeUtils2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import logging.LogTags

/** Resumes [continuation] with queried product details or with the outcome of a task. */
class ProductDetailsListener(val continuation: CancellableContinuation<Any?>) :
    OnCompleteListener<Any?> {

    fun onProductDetails(
        billingResult: BillingResult,
        productDetailsResult: QueryProductDetailsResult,
    ) {
        // Products the query could not fetch are only logged by id, when tag logging is enabled,
        // and are left out of the result.
        for (product in productDetailsResult.unfetchedProductList) {
            if (TagLogger.enabled) {
                LogTags.tagLogger.log(product.productId)
            }
        }
        // The billing result travels with the list so the caller can check the response code
        // itself.
        val pair = Pair(billingResult, productDetailsResult.productDetailsList)
        ComposeUtils2.resumeSafely(continuation, pair)
    }

    override fun onComplete(task: Task<Any?>) {
        // An exception takes precedence over cancellation and success, and the return prevents a
        // second resume.
        task.exception?.let { e ->
            continuation.resumeWithException(e)
            return
        }
        if (task.isCanceled) { // Request was cancelled,
            // raise exception
            continuation.cancel()
        } else {
            val t = task.result
            continuation.resume(t)
        }
    }
}
