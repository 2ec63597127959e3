package tasks

import products.ProductToken
import purchase.ValidationResults
import kotlinx.coroutines.CoroutineScope

/**
 * A purchase validation's request (kind 20: PurchaseValidator launches it while the service is available): the products
 * and tokens go to the validation service and its answer to [onResult]. No validating service stands in here
 * (service.ServiceState is never available), so the answer is that nothing is validated.
 */
class ValidationTask(
    @JvmField val tokens: List<ProductToken>,
    private val onResult: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult(ValidationResults.unavailable)
    }
}
