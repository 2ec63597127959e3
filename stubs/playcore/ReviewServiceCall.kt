// Stands in for Play Core review's internal service call (app.review.RateAlertClickListener): run on the service's handler,
// it asks for the review flow and completes the request's task source with the ReviewInfo or the failure; the request
// itself is handed on to the served library's ReviewManager.
package playcore

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewManagerFactory
import reviewimpl.ReviewFlowRequest
import reviewimpl.ReviewService

class ReviewServiceCall(
    private val service: ReviewService,
    private val source: TaskCompletionSource<Any?>,
    private val resultSource: TaskCompletionSource<Any?>,
    private val request: ReviewFlowRequest,
) : Runnable {
    override fun run() {
        ReviewManagerFactory.create(service.context).requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) resultSource.trySetResult(task.result) else source.trySetException(task.exception!!)
        }
    }
}
