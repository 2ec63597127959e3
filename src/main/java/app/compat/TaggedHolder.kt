/*
 * Implements many unrelated callback interfaces in one class by storing a fixed integer kind and
 * an untyped payload, with each interface method casting payload to the one type it needs. The
 * constructor used therefore decides which methods can be called: any other method fails with a
 * ClassCastException. Kind only changes behaviour in the kind-only constructor, onFailure,
 * onSuccess and setResult. All other methods ignore kind and depend on the payload type alone.
 */
package app.compat

import android.app.Activity
import android.content.ClipData
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.datastore.core.CorruptionException
import androidx.recyclerview.widget.RecyclerView

import adapter.ListenerProvider
import androidx.concurrent.futures.CallbackToFutureAdapter

import app.activity.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.animation.ContentInfoBuilder
import app.animation.ContentInfoHelper
import app.animation.Dispatcher
import app.animation.EventStore
import app.animation.ProgressModifierLambda
import app.ui.util.BackgroundTracker
import app.util2.ContinuationForPostBody
import app.util2.TaggedWrapper

import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import checks.Checks
import common.EnumSupport
import common.ZoomImpl
import java.util.concurrent.Executor
import futures.ContinuationForPostRaw
import futures.FrameRect
import futures.FutureCallback
import quirks.QuirkRegistry
import recycler.BoundsCallback
import com.google.android.gms.common.internal.BaseGmsClient
import remote.RemoteServiceProxy
import coil.request.ComposeRuntime
import sdk.SdkEnvironment
import sdkconfig.ContextHelper
import storage.CorruptionHandler
import work.PendingTask

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.play_billing.zzbt
import billinglog.zzc
import billinglog.zzie
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import com.google.android.gms.common.internal.TelemetryData

/*
 * Shared implementation of several callbacks; [kind] selects which behaviour applies to [payload].
 */
class TaggedHolder :
    ContentInfoBuilder,
    ZoomImpl,
    BoundsCallback,
    OnCompleteListener<Any?>,
    FutureCallback,
    u_2,
    CorruptionHandler,
    ActivityResultCallback<Any?>,
    ListenerProvider {
    /**
     * Set once per instance; it is read only where the code branches on it.
     */
    private val kind: Int

    /**
     * Public and mutable, so its runtime type must keep matching the methods that will be called
     * on this instance.
     */
    var payload: Any? = null

    /**
     * Performs no checks; the caller must pair a payload with a kind whose methods cast it
     * correctly, as collectionItem does with kind 3.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Chooses a default payload per kind: 16 gives null, and any kind not listed gets a fresh
     * empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        payload =
            when (kind) {
                9 -> ComposeRuntime.of(false)
                16 -> null
                // The cast is to a nullable type, so a registry with no such quirk leaves payload
                // null instead of throwing.
                12 -> QuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                else -> HashSet<Any>()
            }
    }

    /**
     * The resulting builder is what setUri, setFlags, setExtras and build cast payload to.
     */
    constructor(data: ClipData?, source: Int) {
        kind = 1
        payload = ContentInfoHelper.createBuilder(data, source)
    }

    /**
     * On API 30 (R) and above the payload is a Dispatcher holding the view; below it, a
     * ProgressModifierLambda wraps the view. Both branches use kind 2.
     */
    constructor(view: View) {
        kind = 2
        payload =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Dispatcher(view).also { it.view = view }
            } else {
                ProgressModifierLambda(view)
            }
    }

    /**
     * Shares kind 2 with the View constructor but builds a Dispatcher with no view and only the
     * controller set.
     */
    constructor(controller: WindowInsetsController?) {
        kind = 2
        payload = Dispatcher(null).also { it.controller = controller }
    }

    /**
     * handleCorruption invokes this function with the exception and returns its result.
     */
    constructor(produceNewData: (CorruptionException) -> Any?) {
        kind = 25
        payload = produceNewData
    }

    /**
     * Throws ClassCastException here, at construction, if the holder's payload is not a zzbt.
     */
    constructor(holder: ContinuationForPostBody) {
        kind = 26
        payload = holder.payload as zzbt
    }

    constructor(executor: Executor) {
        kind = 6
        // Starts the counter at zero.
        payload = AtomicInteger(0)
    }

    constructor(bundleOrNull: Bundle?, action: String) {
        kind = 17
        // Substitutes an empty Bundle for null, so both buildUri branches always receive a bundle.
        val bundle = bundleOrNull ?: Bundle()
        // Maps enum values 1 and 2 to the two action names; any other value throws.
        val gamingActions =
            EnumSupport.values(2).map { value ->
                when (value) {
                    1 -> "context_choose"
                    2 -> "join_tournament"
                    else -> throw NullPointerException()
                }
            }
        // For example, "join_tournament" gives authority "fb.gg" with path
        // "/dialog/join_tournament", while "share" gives getDialogAuthority() with getApiVersion()
        // + "/dialog/share".
        payload =
            if (gamingActions.contains(action)) {
                SdkEnvironment.buildUri(String.format("%s", "fb.gg"), "/dialog/$action", bundle)
            } else {
                SdkEnvironment.buildUri(
                    SdkEnvironment.getDialogAuthority(),
                    ContextHelper.getApiVersion() + "/dialog/" + action,
                    bundle,
                )
            }
    }

    /**
     * The three BoundsCallback methods need a LayoutManager payload; the start edge is the left
     * padding.
     */
    override fun getParentStart(): Int = (payload as RecyclerView.LayoutManager).getPaddingLeft()

    override fun getChildAt(index: Int): View? = (payload as RecyclerView.LayoutManager).getChildAt(index)

    /**
     * For example, width 1080 with right padding 16 gives an end edge of 1064.
     */
    override fun getParentEnd(): Int = (payload as RecyclerView.LayoutManager).let { it.width - it.getPaddingRight() }

    /**
     * Clamps the reported value so it never falls below getMinZoom: a missing value or 0.5 gives
     * 1, and 4.0 stays 4.0.
     */
    override fun getMaxDigitalZoom(): Float {
        val maxZoom =
            (payload as CameraCharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1f
        }
        if (maxZoom < 1f) {
            return 1f
        }
        return maxZoom
    }

    override fun getMinZoom(): Float = 1f

    override fun addRequestOption(builder: Camera2ImplConfig.Builder) = Unit

    override fun resetZoom() = Unit

    /**
     * Extends the view's left edge outward by its decoration inset and left margin: left 100,
     * inset 8 and margin 4 give 88.
     */
    override fun getOffsetLeft(view: View) =
        view.run {
            left - (layoutParams as RecyclerView.LayoutParams).decorInsets.left - (layoutParams as RecyclerView.LayoutParams).leftMargin
        }

    /**
     * Mirrors getOffsetLeft outward: right 500, inset 8 and margin 4 give 512.
     */
    override fun getOffsetRight(view: View) =
        view.run {
            right + (layoutParams as RecyclerView.LayoutParams).decorInsets.right + (layoutParams as RecyclerView.LayoutParams).rightMargin
        }

    /**
     * Needs a TelemetryData payload. It gets a parcel from the service, passes it with the data to
     * zac.zac, then calls zad with 1. The task is completed with null only after both calls
     * return, so an exception leaves it incomplete.
     */
    override fun accept(
        client: Any?,
        source: Any?,
    ) {
        val remoteClient = client as BaseGmsClient<*>
        val completionSource = source as TaskCompletionSource<Any?>
        val service = remoteClient.getService() as RemoteServiceProxy
        val data = payload as TelemetryData
        val parcel = service.zaa()
        zac.zac(parcel, data)
        service.zad(1, parcel)
        completionSource.setResult(null)
    }

    /**
     * Needs a RecyclerView payload. If a child exists at index, its view holder goes to recycle on
     * m0 when m0 is non-null, and its animation is cleared. The removal then runs whether or not a
     * child was found.
     */
    fun removeChildAt(index: Int) {
        val recycler = payload as RecyclerView
        val childBackup = recycler.getChildAt(index)
        if (childBackup != null) {
            val holder = recycler.getChildViewHolder(childBackup)
            if (holder != null) {
                recycler.m0?.let {
                    it.recycle(holder)
                }
            }
            childBackup.clearAnimation()
        }
        recycler.removeViewAt(index)
    }

    override fun setUri(uri: Uri) = ContentInfoHelper.setBuilderUri(payload as ContentInfo.Builder, uri)

    override fun setFlags(flags: Int) = ContentInfoHelper.setBuilderFlags(payload as ContentInfo.Builder, flags)

    override fun setExtras(bundle: Bundle?) = ContentInfoHelper.setBuilderExtras(payload as ContentInfo.Builder, bundle)

    /**
     * Wraps the built ContentInfo in a TaggedWrapper, then an EventStore.
     */
    override fun build() = EventStore(TaggedWrapper((payload as ContentInfo.Builder).build()))

    /**
     * Kind 19 closes the BackgroundTracker payload; every other kind discards the error.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            19 -> (payload as BackgroundTracker).close()
            else -> ignoreError(e)
        }
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) = Unit

    override fun handleCorruption(e: CorruptionException) = (payload as (CorruptionException) -> Any?)(e)

    private fun ignoreError(e: Throwable) = Unit

    /**
     * The casts to Void? mean any non-null result throws. Kind 19 does nothing more; other kinds
     * run the PendingTask payload.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            19 -> result as Void?
            else -> {
                result as Void?
                (payload as PendingTask).run()
            }
        }
    }

    /**
     * Counts down once per completion, whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) = (payload as CountDownLatch).countDown()

    /**
     * Kind 28 stores the completer on a ContinuationForPostRaw payload; other kinds store it on a
     * FrameRect. In both cases a second call fails the state check. The returned string is only a
     * label.
     */
    override fun setResult(result: CallbackToFutureAdapter.Completer<Any?>?): Any =
        when (kind) {
            28 -> (payload as ContinuationForPostRaw).run {
                Checks.checkState("The result can only set once!", completer == null)
                completer = result
                "FutureChain[$this]"
            }
            else -> (payload as FrameRect).run {
                Checks.checkState("The result can only set once!", completer == null)
                completer = result
                "ListFuture[${this@TaggedHolder}]"
            }
        }

    /**
     * Needs a ProxyBillingActivityV2 payload and an ActivityResult. The extras come from the
     * result intent and are null when the intent is null.
     */
    override fun onActivityResult(result: Any?) {
        val context = payload as ProxyBillingActivityV2
        val activityResult = result as ActivityResult
        val intent = activityResult.data
        val responseCode = activityResult.resultCode
        val intentExtras = if (intent == null) null else intent.extras
        var internalLogExtras = intentExtras
        // Any code other than RESULT_OK, such as RESULT_CANCELED, forces a bundle to exist so the
        // error reason and details can be added to it.
        if (responseCode != Activity.RESULT_OK) {
            if (internalLogExtras == null) {
                internalLogExtras = Bundle()
            }
            zzc.zzn(
                "ProxyBillingActivityV2",
                "External offer flow finished with resultCode: $responseCode",
            )
            internalLogExtras.putInt(
                "INTERNAL_LOG_ERROR_REASON",
                zzie.ERROR_IN_ACTIVITY_RESULT.zza(),
            )
            internalLogExtras.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: $responseCode",
            )
        }
        // Taken from zzc.zzh on the intent, and distinct from the activity result code checked
        // above.
        val responseCodeExtra = zzc.zzh(intent, "ProxyBillingActivityV2").a
        // Notify subscribers if any about completion.
        val resultReceiver = context.w0
        // When the activity's w0 is non-null, the code and extras are sent to it; otherwise
        // zzc.zzn is called with a message instead.
        if (resultReceiver != null) {
            resultReceiver.send(responseCodeExtra, internalLogExtras)
        } else {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "External offer flow result receiver is null",
            )
        }
        if (responseCodeExtra != 0) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "External offer flow finished with billing responseCode: $responseCodeExtra",
            )
        }
        // Runs on every path, so the activity closes whatever the result.
        context.finish()
    }

    companion object {
        /**
         * Volatile, so a write is visible to other threads; nothing in this class reads or writes
         * it.
         */
        @Volatile
        @JvmField
        var shared: TaggedHolder? = null

        /**
         * Builds the item info with heading false and the given selection state, and wraps it
         * under kind 3.
         */
        @JvmStatic
        fun collectionItem(
            selected: Boolean,
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
        ) = TaggedHolder(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
            3,
        )
    }
}
