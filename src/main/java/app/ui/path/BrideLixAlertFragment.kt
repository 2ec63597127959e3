/*
 * Full-screen dialog fragment that shows composed alert content and reads its text, trigger and a
 * long value lazily from its arguments bundle. A close click logs an event only when that long
 * equals FourMinAlertManager.accountGeneration, and then dismisses. Clicks are ignored once
 * dismissed holds true. On every pause the optional dismissListener is invoked before the
 * superclass runs.
 */
package app.ui.path

import delegates.Lazies
import app.actions.ActionDispatcher2
import app.bridelix.animation.AlertDialogCallback
import app.bridelix.animation.AlertTrigger
import app.bridelix.animation.FourMinAlertManager
import app.dialog.BaseDialogFragment
import app.guide4.AppLogger
import coil.request.ComposeRuntime
import com.bumptech.glide.ComposeViews
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import kotlin.Pair
import app.compose.ComposeLambda
import composition.ComposableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda

public final class BrideLixAlertFragment : BaseDialogFragment() {
    /**
     * These bundle-backed values are held in Lazy wrappers. The arguments are consulted when value
     * is used, not when the fragment is built.
     */
    final val titleText: Lazy<String> = Lazies.lazy({ -> this.readTitleText() })
    final val bodyText: Lazy<Int> = Lazies.lazy({ -> this.readBodyText() })
    /**
     * The state starts as Boolean false. onCloseClicked casts it to Boolean, so anything stored
     * here must stay a Boolean.
     */
    final val dismissed: MutableState<Any?> = ComposeRuntime.stateOf(false)
    final val trigger: Lazy<AlertTrigger> = Lazies.lazy({ -> this.readTrigger() })
    final val durationMs: Lazy<Long> = Lazies.lazy({ -> this.readDurationMs() })
    /**
     * Only internal code can set this. onPause calls it whenever it is non-null.
     */
    public final var dismissListener: AlertDialogCallback? = null
        internal set

    public var hostRef: WeakReference<Any?>? = null

    public override fun getName2(): String {
        return "BrideLixAlert"
    }


    public override fun isFullScreen(): Boolean {
        return true
    }


    public override fun getWindowAnimations(): Int {
        return 2132017476
    }


    private final fun readTitleText(): String {
        val arguments = this.getArguments()
        // A null bundle falls through the elvis operator to "". A bundle without the key returns
        // the "" default.
        return if (arguments != null) arguments.getString("path_id", "") else null ?: ""
    }

    private final fun readBodyText(): Int {
        val arguments = this.getArguments()
        // This is 0 when either the bundle or the key is absent.
        return if (arguments != null) arguments.getInt("close_button_title_res") else 0
    }

    private final fun readDurationMs(): Long {
        val arguments = this.getArguments()
        // This is 0 when the bundle or the key is absent, so it matches accountGeneration only if
        // that is also 0.
        return if (arguments != null) arguments.getLong("account_generation", 0L) else 0L
    }

    public final fun onCloseClicked() {
        // Returning early after dismissal means repeated clicks neither log nor dismiss again.
        if ((this.dismissed.value as Boolean)) {
            return
        }
        // When the values differ, no event is logged and the dialog is simply dismissed.
        if (this.durationMs.value == FourMinAlertManager.accountGeneration) {
            AppLogger.logEvent("ws_4min_workout_alert_close_clicked", mapOf(Pair("popup_trigger", this.trigger.value.kind)))
        }
        this.dismiss()
    }

    /** The close click under the name the alert's content refers to it by (app.compose.ComposeLambda kind 7). */
    public final fun handleCloseClick() {
        this.onCloseClicked()
    }

    /** The start click under the name the alert's content refers to it by (app.compose.ComposeLambda kind 7's reference kind 3): ActionDispatcher2 kind 3. */
    public final fun handleStartClick() {
        ActionDispatcher2(0, this, BrideLixAlertFragment::class.java, "handleStartClick", "handleStartClick()V", 0, 3).invoke()
    }

    /** The close click under the short name that AlertDialogCallback kind 6 calls (no caller builds kind 6; as handleCloseClick). */
    public final fun m0() {
        this.onCloseClicked()
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val requireContext = this.requireContext()
        val content = ComposeLambda(this, 7)
        // A new compose view is built on each onCreateView call, with its content bound to this
        // fragment.
        return ComposeViews.composeView(requireContext, ComposableContent(-1017178217, content, true))
    }

    public override fun onPause() {
        // The listener runs on every pause, not only on dismissal, and always before
        // super.onPause().
        val dialogCallback = this.dismissListener
        if (dialogCallback != null) {
            dialogCallback.invoke()
        }
        super.onPause()
    }

    private final fun readTrigger(): AlertTrigger {
        val arguments = this.getArguments()
        // A missing bundle or missing "trigger_ordinal" key both fall back to the APPROACHING kind.
        val kind = if (arguments != null) AlertTrigger.entries.getOrNull(arguments.getInt("trigger_ordinal", -1))?.kind else null
        val allEntries = AlertTrigger.entries
        for (item in allEntries) {
            // Kinds are compared ignoring case, and the first entry whose kind matches wins. For
            // example, ordinal 1 resolves to entries[1].kind, and the loop returns entries[1]
            // unless an earlier entry has the same kind.
            if (item.kind.equals(if (kind != null) kind else AlertTrigger.APPROACHING.kind, true)) {
                return item
            }
        }
        return AlertTrigger.APPROACHING
    }
}
