// Stands in for Play Core review's internal ReviewManager wrapper (app.review.RateAlertClickListener): it holds the
// implementation ([delegate]) and launches the review flow through the served library's ReviewManager.
package reviewmanager

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import reviewimpl.ReviewManagerImpl

class ReviewManagerTask(@JvmField val delegate: ReviewManagerImpl) {
    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
        ReviewManagerFactory.create(delegate.context).launchReviewFlow(activity, reviewInfo)
}
