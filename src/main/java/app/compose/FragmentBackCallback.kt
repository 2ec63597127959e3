/*
 * Handles system back, and predictive-back gestures for a fragment stack, with behavior chosen by
 * an integer type. Types 0 to 2 let the sign-in, sign-up and third-party sign-up screens clear an
 * error or navigate up, doing nothing while busy. Type 4 hands this callback to a function, type 5
 * closes the screen through its host manager, and any other type pops a `NavController`. Type 3
 * follows the manager's back gesture: start flushes readiness and enqueues a `PrepareBackAction`.
 * Progress, press and cancel then act on `manager.pendingRecord` if one exists, and press and
 * cancel clear it when done.
 */
package app.compose

import androidx.fragment.app.Fragment
import androidx.activity.BackEventCompat
import app.backpress.BackPressCallback
import app.fragments.BackStackListener
import app.fragments.Effect
import app.fragments.FragmentStackManager
import app.fragments.Operation
import app.fragments.PrepareBackAction
import app.fragments.RecordOp
import androidx.navigation.NavController
import app.ui2.ComposeUtils2
import app.fragments.E0
import app.fragments.j0_3
import app.screens.closeScreen
import app.screens.hostManager
import app.navigation.popBack
import app.tasks.TaskDispatcher
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects
import life.enerjoy.justfit.module.login.SignInFragment
import life.enerjoy.justfit.module.login.SignUpFragment
import life.enerjoy.justfit.module.login.ThirdPartySignUpFragment

class FragmentBackCallback : BackPressCallback {
    val type: Int
    val target: Any?

    // The callback created through this constructor always starts disabled.
    constructor(type: Int, target: Any?, enabled: Boolean) : super(false) {
        this.type = type
        this.target = target
    }

    /**
     * Unlike the other constructor, this one starts the callback enabled.
     */
    constructor(target: Any?, type: Int) : super(true) {
        this.type = type
        this.target = target
    }

    /**
     * Only type 3 reacts to a cancelled gesture. All other types ignore it.
     */
    override fun onBackCancelled() {
        when (type) {
            3 -> {
                val manager = target as FragmentStackManager
                if (FragmentStackManager.isLoggable(3)) {
                    Objects.toString(manager)
                }
                if (FragmentStackManager.isLoggable(3)) {
                    Objects.toString(manager.pendingRecord)
                }
                val record = manager.pendingRecord
                // With no pending record there is nothing to cancel, and the manager is left
                // untouched.
                if (record != null) {
                    // The record is marked inactive and cancellation begins.
                    // `TaskDispatcher(manager, 16)` is appended to its commit runnables, creating
                    // the list if it is absent, before the cancel executes.
                    record.active = false
                    record.beginCancel()
                    val pending = manager.pendingRecord
                    val task = TaskDispatcher(manager, 16)
                    if (pending.commitRunnables == null) {
                        pending.commitRunnables = ArrayList()
                    }
                    pending.commitRunnables.add(task)
                    manager.pendingRecord.executeCancel()
                    // `executingActions` is true only around the flush and `finishExecution`.
                    // `pendingRecord` is cleared last, after the cancelled record has been fully
                    // processed.
                    manager.executingActions = true
                    manager.execPendingActions(true)
                    manager.finishExecution()
                    manager.executingActions = false
                    manager.pendingRecord = null
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBackPressed() {
        when (type) {
            0 -> {
                val fragment = target as SignInFragment
                // While loading is in progress, back does nothing at all.
                if (fragment.loadingState.value as Boolean) return
                // A shown error is cleared on back instead of leaving the screen. Only without an
                // error does back navigate up.
                if (fragment.errorMessage.value != null) {
                    fragment.clearLoginState(true)
                } else {
                    ComposeUtils2.findNavController(fragment).navigateUp()
                }
            }
            1 -> {
                val fragment = target as SignUpFragment
                // A pending navigation blocks back. Otherwise a pending error is cleared and the
                // screen refreshed before any navigate-up is allowed.
                if (fragment.navigationPending.value as Boolean) return
                if (fragment.pendingError.value != null) {
                    fragment.clearErrorAndRefresh()
                } else {
                    ComposeUtils2.findNavController(fragment).navigateUp()
                }
            }
            2 -> {
                val fragment = target as ThirdPartySignUpFragment
                // This screen has no error state to clear, so back only waits for a pending
                // navigation.
                if (fragment.navigationPending.value as Boolean) return
                ComposeUtils2.findNavController(fragment).navigateUp()
            }
            3 -> {
                val manager = target as FragmentStackManager
                if (FragmentStackManager.isLoggable(3)) {
                    Objects.toString(manager)
                }
                val callback = manager.backCallback
                val list = manager.backStackListeners
                // Queued actions are flushed first, so the `pendingRecord` check below sees any
                // record that a `PrepareBackAction` has produced.
                manager.executingActions = true
                manager.execPendingActions(true)
                manager.executingActions = false
                // Without a pending record this is an ordinary back. An enabled `backCallback`
                // pops the stack, and otherwise the press goes to `backDispatcher`.
                if (manager.pendingRecord == null) {
                    if (callback.enabled) {
                        FragmentStackManager.isLoggable(3)
                        manager.popStack()
                        return
                    }
                    FragmentStackManager.isLoggable(3)
                    manager.backDispatcher.dispatchBack()
                    return
                }
                // Each listener is told about every fragment of the record once. The
                // `LinkedHashSet` drops duplicates while keeping their order.
                if (list.isNotEmpty()) {
                    val linkedHashSet = LinkedHashSet(FragmentStackManager.fragmentsOf(manager.pendingRecord))
                    val listSize = list.size
                    for (i in 0 until listSize) {
                        val listItem = list[i] as BackStackListener
                        for (fragment in linkedHashSet) {
                            listItem.onStarted(fragment as Fragment, true)
                        }
                    }
                }
                // `j0_3` is cleared on every fragment named in the record's ops before the
                // controllers run.
                val backStackRecordSteps = manager.pendingRecord.ops
                val listSize2 = backStackRecordSteps.size
                for (i in 0 until listSize2) {
                    val step = backStackRecordSteps[i] as RecordOp
                    val fragment: Fragment? = step.fragment
                    if (fragment != null) {
                        fragment.j0_3 = false
                    }
                }
                // Controllers are collected for just this one record (range 0 to 1), and each
                // collects and then commits its operations' effects.
                val controllers = manager.collectControllers(ArrayList(Collections.singletonList(manager.pendingRecord)), 0, 1)
                for (controller in controllers) {
                    FragmentStackManager.isLoggable(3)
                    val list2 = controller.operations
                    controller.collectEffects(list2)
                    controller.commitEffects(list2)
                }
                val backStackRecordSteps2 = manager.pendingRecord.ops
                val listSize3 = backStackRecordSteps2.size
                for (i in 0 until listSize3) {
                    val step2 = backStackRecordSteps2[i] as RecordOp
                    val fragment2: Fragment? = step2.fragment
                    // After the effects are committed, the state holder is updated only for
                    // fragments whose `E0` is null.
                    if (fragment2 != null && fragment2.E0 == null) {
                        manager.getStateHolder(fragment2).updateState()
                    }
                }
                // The record is cleared and the callback's enabled state recomputed, so the next
                // back gesture starts from no pending record.
                manager.pendingRecord = null
                manager.updateBackCallbackEnabled()
                if (FragmentStackManager.isLoggable(3)) {
                    manager.toString()
                }
            }
            // The function receives this callback as its argument.
            4 -> { (target as Function1<Any?, Any?>).invoke(this) }
            5 -> { (target as Fragment).hostManager().closeScreen() }
            else -> { (target as NavController).popBack() }
        }
    }

    override fun onBackProgressed(backEvent: BackEventCompat) {
        when (type) {
            3 -> {
                val manager = target as FragmentStackManager
                if (FragmentStackManager.isLoggable(2)) {
                    Objects.toString(manager)
                }
                // Progress is forwarded only while a record is pending, and only to the
                // controllers of that record.
                if (manager.pendingRecord != null) {
                    val list = ArrayList(Collections.singletonList(manager.pendingRecord))
                    for (controller in manager.collectControllers(list, 0, 1)) {
                        if (FragmentStackManager.isLoggable(2)) {
                            val progress = backEvent.progress
                        }
                        val operations = controller.operations
                        // Effects are gathered across all operations. For example, operations
                        // holding [A, B] and [B, C] give A, B, C, and each of these gets
                        // `onProgress` once.
                        val effects = ArrayList<Any?>()
                        val operationCount = operations.size
                        for (index in 0 until operationCount) {
                            effects.addAll((operations[index] as Operation).effects)
                        }
                        // Each effect is notified once, in first-seen order.
                        val distinctEffects = effects.toSet().toList()
                        val effectCount = distinctEffects.size
                        for (index in 0 until effectCount) {
                            (distinctEffects[index] as Effect).onProgress(backEvent, controller.container)
                        }
                    }
                    val arrayList = manager.backStackListeners
                    val listSize = arrayList.size
                    for (index2 in 0 until listSize) {
                        arrayList[index2] as BackStackListener
                    }
                }
            }
            else -> { super.onBackProgressed(backEvent) }
        }
    }

    override fun onBackStarted(backEvent: BackEventCompat) {
        when (type) {
            3 -> {
                val manager = target as FragmentStackManager
                if (FragmentStackManager.isLoggable(3)) {
                    Objects.toString(manager)
                }
                // Execution is made ready before the `PrepareBackAction` is enqueued with `false`.
                // That action precedes the `pendingRecord` that the later callbacks look for.
                manager.ensureExecReady()
                manager.enqueue(PrepareBackAction(manager), false)
            }
            else -> { super.onBackStarted(backEvent) }
        }
    }
}
