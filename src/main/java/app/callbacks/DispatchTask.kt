/*
 * Packs several small callbacks into one Runnable, choosing the work by `kind`. The meaning of
 * `argument` and `payload` depends on that kind: a repeat delay, a request code, a heart-rate
 * reading or a listener value. The secondary constructor builds the self-rescheduling form (kind
 * 3), which runs a dispatcher and then re-posts the runner's task. The other kinds cover event and
 * log delivery, heart-rate display, listener fan-out and activity-result delivery. All casts
 * assume the constructor received the types each branch expects.
 */
package app.callbacks

import android.content.Intent
import android.content.IntentSender
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import app.debug.LogSink
import app.tasks.TaskDispatcher
import callbacks.DetectionCallback
import camera.Event
import camera.EventListener
import contracts.ResultCallback
import contracts.ResultEntry
import databinding.DetectViewBinding
import holders.CallbackHolder
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import life.enerjoy.justfit.feature.heart.HeartDetectFragment
import listeners.ListenerAction
import listeners.ListenerEntry
import network.NetworkCallback
import results.ResultRegistry
import util.concurrent.TimeoutEntry as ScheduledRunner

class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val argument: Int,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Maps a delay in milliseconds to kind 3, with the runner as target and the dispatcher as
     * payload.
     */
    constructor(runner: ScheduledRunner, dispatcher: TaskDispatcher, delay: Int) : this(runner, delay, dispatcher, 3)

    override fun run() {
        val kind = this.kind
        var arg: Int = this.argument
        val payload: Any? = this.payload
        val target: Any? = this.target
        when (kind) {
            3 -> {
                val runner: ScheduledRunner = target as ScheduledRunner
                val dispatcher: TaskDispatcher = payload as TaskDispatcher
                // Cancelling the runner or clearing its task stops the loop before the next run.
                // The dispatcher does not run for a stale post.
                if (!runner.cancelled && runner.task != null) {
                    dispatcher.run()
                    // Re-posting the same task after `arg` ms makes the work periodic. With arg
                    // 1000 it runs about once a second until `started` is false or there is no
                    // handler.
                    if (runner.started) {
                        val handler: Handler? = runner.handler
                        if (handler != null) {
                            handler.postDelayed(runner.task!!, arg.toLong())
                        }
                    }
                }
            }
            2 -> {
                val networkCallback: NetworkCallback = (target as CallbackHolder).callback as NetworkCallback
                networkCallback.deliver(arg, payload)
            }
            1 -> {
                val event: Event = payload as Event
                (target as EventListener).onEvent(arg, event)
            }
            0 -> {
                val sink: LogSink = payload as LogSink
                (target as EventListener).onLog(arg, sink)
            }
            4 -> {
                val fragment: HeartDetectFragment = target as HeartDetectFragment
                val wrapper: DetectionCallback = payload as DetectionCallback
                val samples: MutableList<Int> = fragment.samples
                // The new reading is appended before anything else, so the list is never empty
                // here and `arg` ends up equal to the reading just added.
                samples.add(arg)
                if (samples.size > 0) {
                    arg = samples.last()
                }
                // Only the first two readings are checked against the fragment's estimate. For
                // example, an estimate of 80 and a reading of 130 differ by 50, which is more than
                // 30, so 105 is shown. A reading of 100 would be shown unchanged.
                if (samples.size <= 2) {
                    val estimate: Int = HeartDetectFragment.estimateHeartRate(fragment)
                    if (Math.abs(estimate - arg) > 30) {
                        arg = (estimate + arg) / 2
                    }
                }
                // The binding can be gone once the fragment's view is destroyed. Each UI access
                // re-checks it.
                if (!fragment.isBindingNull()) {
                    val binding = fragment.binding!!
                    (binding as DetectViewBinding).rateText.setText(arg.toString())
                }
                val resultCallback: Runnable? = fragment.resultCallback
                // The pending callback runs at most once, because it is cleared right after
                // running.
                resultCallback?.run()
                fragment.resultCallback = null
                if (!fragment.isBindingNull()) {
                    val binding = fragment.binding!!
                    val heartGroup: View = (binding as DetectViewBinding).heartGroup
                    if (heartGroup.getVisibility() == View.VISIBLE) {
                        // The feedback pattern alternates off and on durations in milliseconds. A
                        // repeat index of -1 plays it once.
                        val vibrator: Vibrator? = wrapper.vibrator as Vibrator?
                        vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(50, 30, 60, 30), -1))
                    }
                }
            }
            5 -> {
                val set: CopyOnWriteArraySet<ListenerEntry> = target as CopyOnWriteArraySet<ListenerEntry>
                val action: ListenerAction = payload as ListenerAction
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // during the callbacks do not disturb this loop.
                for (entry: ListenerEntry in set) {
                    if(entry.removed) {
                        continue
                    }
                    // An `arg` of -1 skips the observer update but still marks the entry as
                    // notified and runs the action.
                    if (arg != -1) {
                        entry.observer.onValue(arg)
                    }
                    entry.notified = true
                    action.invoke(entry.listener)
                }
            }
            6 -> {
                val registry: ResultRegistry = target as ResultRegistry
                val value = (payload as ActivityResultContract.SynchronousResult<Any?>).value as Serializable
                // The request code is mapped back to its registration key. Codes without a key are
                // ignored.
                val key: String? = registry.keyByCode[arg] as String?
                if (key == null) {
                } else {
                    val entry: ResultEntry? = registry.entries[key] as ResultEntry?
                    if (entry?.callback == null) {
                        registry.unregistered.remove(key)
                        registry.pendingResults[key] = value
                    } else {
                        val callback: ResultCallback = entry.callback!!
                        // `remove` returns true only for a key still pending, so each result
                        // reaches the callback at most once.
                        if (registry.pending.remove(key)) {
                            callback.onResult(value)
                        }
                    }
                }
            }
            else -> {
                val registry: ResultRegistry = target as ResultRegistry
                val exception: IntentSender.SendIntentException = payload as IntentSender.SendIntentException
                // A failed IntentSender launch is reported as result code 0 (RESULT_CANCELED). The
                // exception is carried in the extra that the IntentSender-request contract reads.
                registry.dispatchResult(
                    arg, 0, Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }
        }
    }

}
