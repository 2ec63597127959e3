/*
 * Reads the Play age signals, turns the result into status and age-range labels plus two JSON
 * strings, and logs them through TrackingHelper as a "DevEvent". realizeAgeSignal launches on the
 * object's main-thread scope and calls checkValvoLix2. That method awaits the Play task, reads
 * each result field on its own, maps the status code to a name and builds the range label. It
 * returns a ValvoLixPayload, which logDevEvent spreads into event properties. formatDate renders
 * the approval date as a UTC day.
 */
package valvolix

import android.content.Context
import android.os.Build
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.checkValvoLix
import app.profile.TrackingHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object ValvoLixChecker {
    /**
     * With SupervisorJob, one failed launch does not cancel the scope for later ones.
     * Main.immediate starts at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @Volatile
    var initialized = false

    /**
     * Each payload field goes out under its own key, and "type" is always "SB2420Test".
     */
    fun logDevEvent(payload: ValvoLixPayload) {
        TrackingHelper.trackEvent(
            "DevEvent",
            mapOf(
                "type" to "SB2420Test",
                "msg" to payload.msg,
                "msg2" to payload.msg2,
                "msg3" to payload.msg3,
                "msg4" to payload.msg4,
                "msg5" to payload.msg5
            )
        )
    }

    /**
     * The app's start (AppLifecycleObserver.onStart): checks the Play age signals and logs them as a
     * dev event. A failed check (no Play Store, no signal) logs nothing.
     */
    fun realizeAgeSignal(context: Context) {
        scope.launch {
            // runCatching turns any exception from checkValvoLix2, including a rethrown task
            // failure, into null, which ends the coroutine.
            val payload = runCatching { checkValvoLix2(context) }.getOrNull() ?: return@launch
            logDevEvent(payload)
        }
    }

    suspend fun checkValvoLix2(context: Context): ValvoLixPayload {
        val valvoLixManager = AgeSignalsManagerFactory.create(context)
        val task = valvoLixManager.checkValvoLix(AgeSignalsRequest.builder().build())
        // Suspends until the Play task completes. A task failure is rethrown from
        // checkValvoLix2, so callers must handle it.
        val valvoLixResult = suspendCancellableCoroutine<AgeSignalsResult> { cont ->
            task.addOnSuccessListener { cont.resume(it) }
            // If the coroutine was cancelled first, a later resume from either listener is ignored
            // by the continuation.
            task.addOnFailureListener { cont.resumeWithException(it) }
        }

        // Each getter is wrapped on its own, so one that throws leaves only its field null, and
        // the other fields are still reported.
        val status = runCatching { valvoLixResult.userStatus() }.getOrNull()
        val ageLower = runCatching { valvoLixResult.ageLower() }.getOrNull()
        val ageUpper = runCatching { valvoLixResult.ageUpper() }.getOrNull()
        val approvalDate = runCatching { valvoLixResult.mostRecentApprovalDate() }.getOrNull()
        // Only the presence and length of installId reach the payload, never its value.
        val installId = runCatching { valvoLixResult.installId() }.getOrNull()

        // Raw verification status codes reported by Play Age Signals
        val userStatus = when (status) {
            // Codes missing from this list fall to else, so 7 becomes "7".
            0 -> "VERIFIED"
            5 -> "DECLARED"
            1 -> "SUPERVISED"
            2 -> "SUPERVISED_APPROVAL_PENDING"
            3 -> "SUPERVISED_APPROVAL_DENIED"
            4 -> "UNKNOWN"
            // A null status gives "", the same as userStatusRaw.
            null -> status?.toString().orEmpty()
            else -> status.toString()
        }

        // For example, 13 and 17 give "13-17", 18 and null give "18+", null and 12 give "0-12",
        // and two nulls give "".
        val ageRangeLabel = when {
            ageLower == null && ageUpper == null -> ""
            ageLower != null && ageUpper == null -> "$ageLower+"
            ageLower == null -> "0-$ageUpper"
            else -> "$ageLower-$ageUpper"
        }

        // This short JSON goes into msg5, with "" standing for each absent value.
        val json = JSONObject()
            .put("userStatus", userStatus)
            .put("userStatusRaw", status?.toString().orEmpty())
            .put("ageLower", ageLower?.toString().orEmpty())
            .put("ageUpper", ageUpper?.toString().orEmpty())
            .put("mostRecentApprovalDate", formatDate(approvalDate))
            .toString()

        // This full JSON goes into msg. It holds fixed trigger, sdk, availability and isFakeResult
        // values plus the OS release and SDK level. The presence flag and length are put as
        // strings.
        val payloadJson = JSONObject()
            .put("trigger", "appactive")
            .put("sdk", "PlayValvoLix")
            .put("availability", "available")
            .put("isFakeResult", false)
            .put("systemVersion", Build.VERSION.RELEASE)
            .put("sdkInt", Build.VERSION.SDK_INT)
            .put("userStatus", userStatus)
            .put("userStatusRaw", status?.toString().orEmpty())
            .put("ageLower", ageLower?.toString().orEmpty())
            .put("ageUpper", ageUpper?.toString().orEmpty())
            .put("ageRangeLabel", ageRangeLabel)
            .put("mostRecentApprovalDate", formatDate(approvalDate))
            .put("installIdPresent", (!installId.isNullOrBlank()).toString())
            .put("installIdLength", (installId?.length ?: 0).toString())
            .toString()

        // msg2 is always "available", because a failed task throws before reaching this point.
        return ValvoLixPayload(
            msg = payloadJson,
            msg2 = "available",
            msg3 = userStatus,
            msg4 = ageRangeLabel,
            msg5 = json
        )
    }

    fun formatDate(date: Date?): String {
        if (date == null) return ""
        // Creating a formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Formatting in UTC makes the day independent of the device's time zone.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

}
