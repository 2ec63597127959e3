/*
 * Performs one short follow-up action on `target`, chosen by an integer type. The actions cover
 * camera-session state handling and reopening, batched dispatch under a lock, widget and
 * side-sheet updates, and a view-tree scan that binds listeners to text-bearing views. Others tear
 * down a video surface, complete or cancel futures, and register or remove timeouts. The shared
 * map `EventBus.entries` links the last two branches. The default branch stores a `TimeoutEntry`
 * under the dispatcher and cancels any entry it replaces. Type 27 removes whatever entry is stored
 * under the target runnable and cancels that entry.
 */
package app.compose

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View
import app.callbacks.CameraSession
import app.callbacks.CameraStateCheck
import app.callbacks.CompletionListener
import app.callbacks.DispatchTask
import app.callbacks.DispatcherSelector
import app.callbacks.FormatUtils
import app.callbacks.ReopenRunnable
import app.compat.TaggedHolder
import app.connection.ConnectionTask
import app.crash2.CrashReporter
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import app.futures.complete
import app.player.setOutputSurface
import app.indexing.ViewIndexRegistry
import app.indexing.ViewListenerBinder
import app.tracking.LayoutWatcher as ViewScanTask
import app.indexing.ViewTreeUtils
import app.jobs.ScheduledAction
import app.lifecycle.MainThreadDestroyObserver
import app.operations.PendingOperation
import app.playback.PendingCounter
import app.playback.PlayerController
import app.player.SurfaceListener
import app.privacy.SensitiveViewFilter
import app.requests.BatchFlusher
import app.requests.ResultDelivery
import app.requests.ResultMapper
import app.sheet.SheetSettleTask
import app.tasks.TaskDispatcher
import app.textfield.ClearIconDelegate
import app.textfield.DropdownIconDelegate
import app.ui.path.BrideLixAlertFragment
import app.ui.util.ReminderStateHolder
import app.ui.util.RenderScheduler
import app.ui.util.StateSnapshot
import app.ui.utils.ComposeUtils
import app.updates.PendingUpdate
import app.video.VideoSurfaceHolder
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.Reference
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import life.enerjoy.justfit.module.login.SignInFragment
import util.concurrent.EventBus
import util.concurrent.TimeoutEntry

// Runs one of several small tasks on the target, chosen by type.
class DispatchRunnable(val target: Any?, val type: Int) : Runnable {

    /**
     * Each branch casts `target` to the one type it expects, so a target of any other type throws.
     * A null target fails the cast in every branch except 20, where null is allowed and nothing
     * happens.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as SignInFragment
                // Reports a `server_error` OTP failure only while the OTP flow is still marked
                // active. `SignInEventHandler` posts this branch when a verify failure arrives
                // with no stored reason.
                if (fragment.otpFlowActive) {
                    fragment.trackOtpVerifyFailure("server_error")
                }
            }
            1 -> {
                (target as MainThreadDestroyObserver).property.observer = null
            }
            2 -> {
                val camera = target as CameraSession
                // Both flags are cleared before branching, so they are reset whichever state
                // branch runs below, including the error and log-only branches.
                camera.pendingConfigAndClose = false
                camera.configAndCloseOpened = false
                camera.debugLog("OpenCameraConfigAndClose is done, state: " + FormatUtils.stateName(camera.state))
                // State ordinals 1 and 4 finish the close, and 6 either reports a stored error or
                // opens again. Any other ordinal is only logged.
                when (FormatUtils.stateOrdinal(camera.state)) {
                    1, 4 -> {
                        // Closing is checked to require an empty `openSessions` set before
                        // `completeClose` runs.
                        ComposeUtils.checkState(null, camera.openSessions.isEmpty())
                        camera.completeClose()
                    }
                    6 -> {
                        val errorCode = camera.errorCode
                        // A non-zero `errorCode` is logged by name and handed to `errorCallback`.
                        // Zero leads straight to `openCamera(false)`.
                        if (errorCode != 0) {
                            camera.debugLog("OpenCameraConfigAndClose in error: " + CameraSession.errorName(errorCode))
                            camera.errorCallback.onError()
                        } else {
                            camera.openCamera(false)
                        }
                    }
                    else -> {
                        camera.debugLog("OpenCameraConfigAndClose finished while in state: " + FormatUtils.stateName(camera.state))
                    }
                }
            }
            3 -> {
                (target as CameraDevice).close()
            }
            4 -> {
                val task = target as ReopenRunnable
                // A task cancelled after being posted returns here, so it can no longer reopen the
                // camera.
                if (task.cancelled) return
                val startState = task.reopener.camera.state
                // Precondition: the camera must be in state 7 or 6 when the reopen task runs.
                ComposeUtils.checkState(null, startState == 7 || startState == 6)
                // `shouldActivelyReopen` picks `openCameraForced(true)` over `openCamera(true)`.
                if (task.reopener.shouldActivelyReopen()) {
                    task.reopener.camera.openCameraForced(true)
                } else {
                    task.reopener.camera.openCamera(true)
                }
            }
            5 -> {
                val selector = target as DispatcherSelector
                // Dispatch and clear happen under one hold of `selector.lock`, so the batch
                // cleared is the batch dispatched, provided writers to `pending` take the same
                // lock.
                synchronized(selector.lock) {
                    if (selector.pending.isNotEmpty()) {
                        try {
                            selector.dispatch(selector.pending)
                        } finally {
                            // Clearing in `finally` empties `pending` even when `dispatch` throws,
                            // so the same items are not dispatched again on a later run.
                            selector.pending.clear()
                        }
                    }
                }
            }
            6 -> {
                // Listeners are notified in the set's insertion order. Each listener receives
                // itself as the argument.
                for (listener in target as LinkedHashSet<CompletionListener>) {
                    listener.notifyCompleted(listener)
                }
            }
            7 -> {
                val task = target as SheetSettleTask
                // `posted` is reset first, so it is false whether this run re-posts the task or
                // stops.
                task.posted = false
                val behavior = task.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper still reports settling, the task re-posts itself with the
                // same target state. Once settling ends, `r(targetState)` is called only if `h_3`
                // equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    task.postSettle(task.targetState)
                } else if (behavior.h_3 == 2) {
                    behavior.r(task.targetState)
                }
            }
            8 -> {
                (target as ClearIconDelegate).setIconVisible(true)
            }
            9 -> {
                val delegate = target as DropdownIconDelegate
                // The popup state is read once and used for both the arrow and `wasPopupShowing`,
                // so the two cannot disagree.
                val popupShowing = delegate.autoCompleteView.isPopupShowing
                delegate.updateArrow(popupShowing)
                delegate.wasPopupShowing = popupShowing
            }
            10 -> {
                (target as TextInputLayout).d.requestLayout()
            }
            11 -> {
                val task = target as ViewScanTask
                val weakRef: Reference<*> = task.activityRef
                // After the outer catch has recorded a throwable for this class, every later run
                // returns here and the scan is not retried.
                if (CrashReporter.isRecorded(ViewScanTask::class.java)) return
                try {
                    try {
                        // Root view and activity come from the same weak reference. If the
                        // activity has been collected, either value is null and the scan ends
                        // without binding anything.
                        val rootView = ComposeUtils.getActivityRootView(weakRef.get() as Activity?)
                        val activity = weakRef.get() as Activity?
                        if (rootView == null || activity == null) return
                        val views = ViewTreeUtils.childViewsOf(rootView)
                        val size = views.size
                        for (idx in 0 until size) {
                            val view = views[idx] as View
                            // A view is skipped if it is filtered as sensitive, has empty text, or
                            // has text longer than 300 characters. For example, 300 characters is
                            // bound and 301 is skipped.
                            if (SensitiveViewFilter.isSensitive(view)) continue
                            val viewMapKey = ViewTreeUtils.textOf(view)
                            if (viewMapKey.isEmpty()) continue
                            if (viewMapKey.length > 300) continue
                            ViewIndexRegistry.trackedKeys
                            // Each remaining view is bound together with the root view and the
                            // activity's local class name.
                            ViewListenerBinder.bind(view, rootView, activity.localClassName)
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (exception: Throwable) {
                    // Exceptions are swallowed by the inner catch, so only throwables that are not
                    // `Exception`s, such as `Error`s, reach here and get recorded.
                    CrashReporter.recordThrowable(exception, ViewScanTask::class.java)
                }
            }
            12 -> {
                (target as PlayerController).listener.onIdle()
            }
            13 -> {
                (target as PendingCounter).pendingCount--
            }
            14 -> {
                val task = target as ConnectionTask
                // The completer is completed with null and then cleared, so a second run finds
                // null and completes nothing.
                val promisePendingCleanup = task.pendingCompleter as CallbackToFutureAdapter.Completer<Any?>?
                if (promisePendingCleanup != null) {
                    promisePendingCleanup.complete(null)
                    task.pendingCompleter = null
                }
            }
            15 -> {
                val holder = target as VideoSurfaceHolder
                val surface: Surface? = holder.surface
                // Players are detached from the surface before anything is released. Detaching
                // happens only when a surface exists.
                if (surface != null) {
                    for (listener in (holder.listeners as CopyOnWriteArrayList<SurfaceListener>)) {
                        listener.player.setOutputSurface(null)
                    }
                }
                val textureForReset: SurfaceTexture? = holder.surfaceTexture
                if (textureForReset != null) {
                    // The texture is released before the surface, and both are released only if
                    // present.
                    textureForReset.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Both fields are nulled, so a repeated run finds nothing left to detach or
                // release.
                holder.surfaceTexture = null
                holder.surface = null
            }
            16 -> {
                BatchFlusher.flush(target as BatchFlusher)
            }
            17 -> {
                val delivery = target as ResultDelivery
                // The payload is mapped and delivered to the callback within the same run.
                delivery.callback.onResult(ResultMapper.map(delivery.payload))
            }
            18 -> {
                val holder = target as ReminderStateHolder
                synchronized(holder.lock) {
                    // Clearing `scheduledTask` and taking `pendingFrame` happen under one hold of
                    // `holder.lock`.
                    holder.scheduledTask = null
                    // A frame that arrived while a task was scheduled is delivered now.
                    val pendingFrame = holder.pendingFrame
                    if (pendingFrame != null) {
                        // The field is cleared before `deliver`, so each pending frame is
                        // delivered once.
                        holder.pendingFrame = null
                        holder.deliver(pendingFrame)
                    }
                }
            }
            19 -> {
                (target as RenderScheduler).drain()
            }
            20 -> {
                val alert = target as BrideLixAlertFragment?
                if (alert != null) {
                    alert.animateDismiss()
                }
            }
            21 -> {
                val operation = (target as StateSnapshot).content as PendingOperation
            }
            22 -> {
                (target as ScheduledAction).perform()
            }
            23 -> {
                PendingUpdate.dispatchUpdate(target as PendingUpdate)
            }
            24 -> {
                val check = target as CameraStateCheck
                // Only state 4 triggers `openCamera(false)`. In any other state this run does
                // nothing.
                if (check.camera.state == 4) {
                    check.camera.openCamera(false)
                }
            }
            25 -> {
                val holder = target as TaggedHolder
                // `restart` is called only when the payload session is in state 9.
                if ((holder.payload as CameraSession).state == 9) {
                    (holder.payload as CameraSession).restart()
                }
            }
            26 -> {
                (target as ListenableFuture<Any?>).cancel(true)
            }
            27 -> {
                // Removes the entry stored under this runnable. If one exists, it is marked
                // cancelled, its posted task is removed from its handler, and the task reference
                // is dropped. With no entry, nothing happens.
                val runnable = target as Runnable
                (EventBus.entries.remove(runnable) as TimeoutEntry?)?.let { event ->
                    event.cancelled = true
                    event.task?.let { task ->
                        event.handler?.removeCallbacks(task)
                    }
                    event.task = null
                }
            }
            else -> {
                val dispatcher = target as TaskDispatcher
                val event = TimeoutEntry()
                // The timeout is 30000 ms, that is 30 seconds.
                val timeoutMs = 30000
                // The handler is bound to the calling thread's Looper. A thread without a Looper
                // makes `myLooper()` null, and `!!` throws.
                val handler = Handler(Looper.myLooper()!!)
                // The entry is filled in, and its task attached, before the delayed post. This way
                // the entry is complete by the time it is stored in `EventBus.entries` or
                // cancelled.
                event.started = true
                event.handler = handler
                event.cancelled = false
                val task = DispatchTask(event, dispatcher, timeoutMs)
                event.task = task
                handler.postDelayed(task, timeoutMs.toLong())
                // Replacing an earlier entry for the same dispatcher cancels its timeout.
                (EventBus.entries.put(dispatcher, event) as TimeoutEntry?)?.let { oldEvent ->
                    oldEvent.cancelled = true
                    oldEvent.task?.let { oldTask ->
                        oldEvent.handler?.removeCallbacks(oldTask)
                    }
                    oldEvent.task = null
                }
            }
        }
    }
}
