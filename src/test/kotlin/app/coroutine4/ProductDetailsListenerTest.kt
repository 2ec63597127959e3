/*
 * Checks how ProductDetailsListener resumes a suspended coroutine. resumeWith hands it the
 * continuation from suspendCancellableCoroutine and returns the outcome as a Result. A
 * product-details callback resumes with a Pair of the BillingResult and the empty first list,
 * leaving out the unfetched product. A Play services Task resumes with its result, its exception,
 * or a CancellationException.
 */
package app.coroutine4

import app.util4.DiffCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.UnfetchedProduct
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductDetailsListenerTest {
    /**
     * runCatching turns a resume with an exception, a cancellation included, into a failed Result
     * instead of letting it escape runBlocking.
     */
    private fun resumeWith(block: (ProductDetailsListener) -> Unit): Result<Any?> = runBlocking {
        runCatching { suspendCancellableCoroutine<Any?> { block(ProductDetailsListener(it)) } }
    }

    @Test
    fun productDetailsResumeWithTheBillingResultAndTheFetchedListOnly() {
        val billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val unfetched = listOf(UnfetchedProduct("premium_year", BillingClient.ProductType.SUBS, 3))
        // Of the lists given to DiffCallback, only the empty first one comes back as the answer's
        // second element; the unfetched product is not passed on.
        val answer = resumeWith { it.onProductDetails(billingResult, DiffCallback(emptyList(), unfetched, 0)) }.getOrThrow() as Pair<*, *>
        assertSame(billingResult, answer.first)
        assertEquals(emptyList<Any?>(), answer.second)
    }

    @Test
    fun aTaskResumesWithItsResultItsExceptionOrACancellation() {
        assertEquals("done", resumeWith { it.onComplete(Tasks.forResult<Any?>("done")) }.getOrThrow())
        val failure = IllegalStateException("store unavailable")
        val thrown = resumeWith { it.onComplete(Tasks.forException<Any?>(failure)) }.exceptionOrNull()
        assertTrue(thrown is IllegalStateException)
        // Only the type and message are compared, because kotlinx.coroutines may rethrow a
        // recovered copy rather than the same instance.
        assertEquals(failure.message, thrown!!.message)
        val cancelled = resumeWith { it.onComplete(Tasks.forCanceled<Any?>()) }.exceptionOrNull()
        assertTrue(cancelled is CancellationException)
    }
}
