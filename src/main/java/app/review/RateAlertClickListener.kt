/*
 * Handles clicks on the rate alert's controls, with position choosing the action: 0 closes the
 * dialog, 1 is the five-star button, and any other value opens a feedback page. The five-star path
 * logs the click, hides the fragment's view and marks the app as rated. While its in-app counter
 * allows, it issues a review flow request directly against ReviewManagerImpl. Past that limit, it
 * opens the store listing instead. Either way the review request resolves as a Task whose
 * completion goes to a CancelHandle holding the manager, activity and fragment.
 */
package app.review

import android.content.Intent
import android.util.Log
import android.view.View
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import common.StringConcat
import crash.CrashReporter
import java.util.Locale
import life.enerjoy.justfit.module.profile.web.FeedbackWebActivity
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import listeners.CancelHandle
import playcore.PlayCoreLogger
import playcore.ReviewServiceCall
import ratealert.decision.RateAlertPolicy
import resources.AppResources
import reviewerror.ReviewErrorMaps
import reviewimpl.ReviewFlowRequest
import reviewimpl.ReviewManagerImpl
import reviewmanager.ReviewManagerTask
import text.EventText

/**
 * position is fixed per listener instance, so one class serves several buttons on the same
 * fragment.
 */
class RateAlertClickListener(val fragment: RateAlertFragment, val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                val message = EventText.format(
                    "RateAlert_5Star_Clicked", "name", "RateAlert_5Star_Clicked", "event: ",
                    "RateAlert_5Star_Clicked"
                )
                // Records the click as a crash-report log line before any action is taken.
                CrashReporter.getInstance().core.log(message)
                fragment.view?.visibility = View.GONE
                // isRated is set before any request starts, so it stays true even if the review
                // flow later fails.
                RateAlertPolicy.isRated = true
                // The counter rises before the request is issued, so each click through this
                // branch counts even when the service is missing. At 200 it becomes 201, and the
                // next click goes to the store listing.
                if (RateAlertPolicy.inappRateCount <= 200) {
                    RateAlertPolicy.inappRateCount += 1

                    val activity = fragment.requireActivity()
                    val context = fragment.requireContext()
                    val applicationContext = context.applicationContext ?: context
                    // Builds the manager on the application context, while the activity is handed
                    // separately to the completion handler.
                    val manager = ReviewManagerTask(ReviewManagerImpl(applicationContext))
                    val impl = manager.delegate as ReviewManagerImpl
                    val logger = ReviewManagerImpl.logger
                    logger.info("requestInAppReview (%s)", impl.packageName)
                    val service = impl.service
                    // Without the review service the request fails at once with error code -1.
                    val request: Task<Any?>
                    if (service == null) {
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            PlayCoreLogger.format(
                                logger.tag,
                                "Play Store app is either not installed or not the official version"
                            )
                        }
                        val errorCode = -1
                        val errorNames = ReviewErrorMaps.errorNames
                        // The name and reference link for code -1 are appended only when
                        // ReviewErrorMaps knows that code. Otherwise the text after the colon is
                        // empty.
                        val errorText = String.format(
                            Locale.getDefault(), "Review Error(%d): %s", errorCode,
                            if (!errorNames.containsKey(errorCode)) ""
                            else StringConcat.join(
                                errorNames[errorCode] as String?,
                                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                                ReviewErrorMaps.errorAnchors[errorCode] as String?, ")"
                            )
                        )
                        val status = Status(-1, errorText, null)
                        // Only the status code reaches ReviewException, so the formatted message
                        // held in the Status is not passed on.
                        request = Tasks.forException(ReviewException(status.statusCode))
                    } else {
                        // One completion source serves as both arguments to the flow request and
                        // the service call. The call is posted to the service's handler, so the
                        // task completes later when the service answers.
                        val source = TaskCompletionSource<Any?>()
                        val flowRequest = ReviewFlowRequest(impl, source, source)
                        service.handler().post(ReviewServiceCall(service, source, source, flowRequest))
                        request = source.task
                    }
                    // The immediate failure and the real request both complete through this same
                    // handler, built with selector 6.
                    request.addOnCompleteListener(
                        CancelHandle(manager, activity, fragment, 6)
                    )
                } else {
                    // Past the counter limit, no review flow is attempted; the store listing opens
                    // and the dialog closes.
                    fragment.openStoreListing()
                    fragment.dismiss()
                }
            }
            else -> {
                val message = EventText.format(
                    "RateAlert_Feedback_Clicked", "name", "RateAlert_Feedback_Clicked", "event: ",
                    "RateAlert_Feedback_Clicked"
                )
                CrashReporter.getInstance().core.log(message)
                // Dismisses first, then opens the feedback web activity with a title from app
                // resources and a fixed help-center address passed as extras.
                fragment.dismiss()
                val context = fragment.requireContext()
                val title = AppResources.getString(2131953163)
                val intent = Intent(context, FeedbackWebActivity::class.java)
                intent.putExtra("EXTRA_TITLE", title)
                intent.putExtra("EXTRA_URL", "https://support.example/hc/en-us")
                context.startActivity(intent)
            }
        }
    }
}
