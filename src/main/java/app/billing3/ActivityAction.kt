/*
 * Runs one of three deferred actions chosen by an integer kind, keeping their inputs in six
 * untyped fields that invoke casts back per branch. Kind 0 reacts to a billing ActionStatus by
 * launching a purchase sync through BillingManager or by starting a query. Kind 1 runs a callback,
 * then captures a ComposeView, asking for storage permission first on older Android versions. Any
 * other kind opens a debug screen with styles picked from two lists. The field types must match
 * the kind, otherwise invoke fails with ClassCastException.
 */
package app.billing3

import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.ComposeView
import bundles.Bundles
import callbacks.GrantCallback
import capture.CaptureAction
import com.bumptech.glide.f_2
import concurrency.Launcher
import core.FragmentNav
import dialogs.PermissionDialogCallback
import androidx.fragment.app.FragmentActivity
import life.enerjoy.justfit.module.debug.DebugSubscribeFragment
import purchase.ActionStatus
import purchase.ListStatus
import request.PermissionRequester
import androidx.compose.runtime.MutableState
import system.Permissions
import tasks.PurchaseSyncTask
import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class ActivityAction : Function0<Any?> {
    /**
     * Selects the branch of invoke: 0 for billing status, 1 for capture, and any other value for
     * debug navigation.
     */
    @JvmField
    val kind: Int
    /**
     * These five slots hold whatever the constructor received, and their meaning depends on kind:
     * for example, label is the route in kind 1 but the tag in kind 0.
     */
    @JvmField
    val target: Any?
    @JvmField
    val state: Any?
    @JvmField
    val label: Any?
    @JvmField
    val context: Any?
    @JvmField
    val callback: Any?

    constructor(
        activity: Function0<Any?>?,
        backStackEntryState: Ref.ObjectRef<ComposeView?>?,
        context: Context?,
        route: String?,
        onNavigationIntent: Function1<Any?, Any?>?,
    ) {
        // This constructor always yields kind 1, with the route stored in label and the Context
        // stored in context.
        this.kind = 1
        this.target = activity
        this.state = backStackEntryState
        this.context = context
        this.label = route
        this.callback = onNavigationIntent
    }
    constructor(
        action: Any?,
        owner: Any?,
        owner2: Any?,
        callback: Serializable?,
        listener: Any?,
        kind: Int) {
        this.kind = kind
        this.target = action
        this.state = owner
        this.label = owner2
        this.context = callback
        this.callback = listener
    }
    public override operator fun invoke(): Any? {
        var kind: Int = this.kind
        when(kind) {
            0 -> {
                val status = this.target as ActionStatus
                var account = this.state as FragmentActivity
                var tag = this.label as String
                var key = this.context as String
                var callback_1 = callback as Function1<Any?, Any?>

                if (status is ListStatus) {
                    var purchases = status.items
                    if (BillingManager.connection != null) {
                        if (!BillingManager.isProcessing) {
                            // Setting isProcessing before launching stops a second sync from
                            // starting while one is in flight; a ListStatus with no connection, or
                            // with a sync already running, does nothing.
                            BillingManager.isProcessing = true
                            Launcher.launch(BillingManager.scope, null, null, PurchaseSyncTask(purchases, null, 3), 3)
                        }
                    }
                } else {
                    // Every status that is not a ListStatus starts a query with the same activity,
                    // tag, key and callback.
                    BillingManager.startQuery(account, tag, key, callback_1)
                }
                return Unit
            }
            1 -> {
                var v = this.target as Function0<Any?>
                var outState = this.state as Ref.ObjectRef<ComposeView?>
                var context_ = context as Context
                var key = label as String
                var callback_1 = this.callback as Function1<Any?, Any?>

                  // The target runs before element is read, so a ComposeView it stores in the ref
                  // is picked up here; a null element skips the capture entirely.
                  v.invoke()

                var composeView = outState.element
                if (composeView != null) {
                    var runnable = CaptureAction(composeView, context_, key, callback_1, 7)
                    // From API 29 on, or once write access is granted, the capture runs at once;
                    // below 29 without that access, both storage permissions are requested, and
                    // nothing happens if the context is not a FragmentActivity.
                    if (Build.VERSION.SDK_INT < 29 && !Permissions.isGranted(context_, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        var owner = context_ as? FragmentActivity
                        if (owner != null) {
                            var permissionList = listOf(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                            var builder = PermissionRequester()
                            builder.activity = owner
                            var request = builder.permissions(permissionList)
                            request.deniedCallback = PermissionDialogCallback(context_, 1)
                            request.request(GrantCallback(28, runnable, context_))
                        }
                    } else {
                        runnable.invoke()
                    }
                }

                return Unit
            }
            else -> {
                var fragment = this.target as DebugSubscribeFragment
                var contentStyles = this.state as ArrayList<Any?>
                var contentState = this.label as MutableState<Any?>
                var priceStyles = this.context as ArrayList<Any?>
                var priceState = this.callback as MutableState<Any?>
                var navigator = FragmentNav.navigator(fragment)
                // Each state holds an index into its list, so contentState.value 2 selects
                // contentStyles[2]; an index outside the list throws IndexOutOfBoundsException.
                var contentStyle = contentStyles.get((contentState.value as Number).toInt())
                var priceStyle = priceStyles.get((priceState.value as Number).toInt())
                f_2.K(navigator, 2131361985, Bundles.of("content_style" to contentStyle, "price_button_style" to priceStyle))
                return Unit

            }
        }
    }
}
