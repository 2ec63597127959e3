package listeners

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import reviewmanager.ReviewManagerTask

/**
 * The rate alert's in-app review request ended (RateAlertClickListener's five-star path, kind 6): with the review flow's
 * info the flow is launched and the hidden alert dismissed when it ends; a failed request (no Play Store included) opens
 * the store listing instead, as the path does once the in-app count is used up.
 */
class CancelHandle(
    private val manager: ReviewManagerTask,
    private val activity: Activity,
    private val fragment: RateAlertFragment,
    private val kind: Int,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result as ReviewInfo).addOnCompleteListener { fragment.dismiss() }
        } else {
            fragment.openStoreListing()
            fragment.dismiss()
        }
    }
}
