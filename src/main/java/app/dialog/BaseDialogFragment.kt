/*
 * Base for dialogs that report their lifecycle to one static observer list shared by every
 * instance, and that are shown through a queue rather than directly. showDialog and
 * showDialogWithAdmission both go through enqueueDialog. It wraps the dialog in a QueuedDialog,
 * can turn a duplicate tag away through the callback's onFailure, adds the entry to
 * DialogThrottle.pendingQueue and schedules a delayed message on DialogThrottle.mainHandler.
 * onViewCreated tells observers the dialog is shown, then sets the window animation and, when
 * isFullScreen is true, an edge-to-edge window that is transparent and not dimmed.
 */
package app.dialog

import life.enerjoy.justfit.R
import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.WindowManager
import app.contracts.Labeled

abstract class BaseDialogFragment : DialogFragment(), Labeled {

    /**
     * Observers run after super; onDestroy, onResume and onStop are final, so subclasses cannot skip them.
     */
    final override fun onDestroy() {
        super.onDestroy()
        // Every destroy is reported to observers as onDialogCancelled, whatever ended the dialog.
        dialogObservers.forEach { observer ->
            observer.onDialogCancelled(this)
        }
    }
    override fun onStart() {
        super.onStart()
        // onStart is open, unlike the other lifecycle hooks, so an override that leaves out super
        // also skips onDialogStarted.
        dialogObservers.forEach { observer ->
            observer.onDialogStarted()
        }
    }
    final override fun onResume() {
        super.onResume()

        dialogObservers.forEach { observer ->
            observer.onDialogResumed(this)
        }

    }

    final override fun onStop() {
        super.onStop()
        // A stop is reported to observers as onDialogPaused.
        dialogObservers.forEach { observer ->
            observer.onDialogPaused(this)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers hear onDialogShown before the animation and full-screen window settings below
        // are applied.
        dialogObservers.forEach { observer ->
            observer.onDialogShown(this)
        }


        dialog?.window?.setWindowAnimations(getWindowAnimations())



        if (isFullScreen()) {

            dialog?.window?.run {


                setBackgroundDrawableResource(R.color.transparent)



                // The flag is set but the dim amount is 0, so nothing behind the dialog is
                // darkened.
                val lp: WindowManager.LayoutParams = attributes
                lp.dimAmount = 0f



                lp.flags =
                    lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

                // The changed params take effect only once they are assigned back through the
                // window's attributes.
                attributes = lp




                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )



                // Clearing the decor view's padding lets the content reach the screen edges.
                decorView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /** Dismisses the dialog; a subclass may animate first (PlanPauseDialog fades its background out). */
    open fun animateDismiss() {
        dismiss()
    }

    /** Dismisses the dialog while it is added, without failing after its state was saved (PlanEditDialog's closes). */
    fun dismissSafely() {
        if (isAdded) dismissAllowingStateLoss()
    }

    open fun getWindowAnimations(): Int {
        return 0
    }

    /**
     * Every subclass gets DialogFullscreenTheme unless it overrides this, even when isFullScreen
     * stays false.
     */
    override fun getTheme(): Int {
        return R.style.DialogFullscreenTheme
    }

    open fun isFullScreen(): Boolean {
        // By default only AchievementAllFragment (its override) is full screen.
        return false
    }

    /**
     *
     * @param finalAdmission 最后的准入条件
     */
    fun enqueueDialog(
      bundle: Bundle?,
      tag: String,
      unique: Boolean,
      callback: DialogCallback?,
      keepQueued: Boolean,
      persistent: Boolean,
      config: DialogTimingConfig,
      finalAdmission: ((
        android.app.Activity,
      ) -> Boolean)?
    ) {



        val queuedDialog = QueuedDialog(
            this,
            tag,
            unique,
            arguments = bundle,
            dialogTimingConfig = config,
            queued = keepQueued,
            persistent = persistent,
            callback = callback,
            ).apply {
                this.finalAdmission = finalAdmission
            }
        val pendingQueue = DialogThrottle.pendingQueue

        if (unique) {


            // The pending queue is searched first, and the shown queue only when the pending queue
            // has no match. For example, calling showDialog twice for one class before it shows
            // makes the second call get onFailure, and nothing is queued.
            val dialogInPendingQueue = pendingQueue.firstOrNull { it.tag == tag }


            val dialogInShownQueue = if (dialogInPendingQueue == null) {
                DialogThrottle.shownQueue.firstOrNull { it.tag == tag }
            } else {
                null
            }
            if (dialogInPendingQueue != null || dialogInShownQueue != null) {
                queuedDialog.callback?.onFailure()
                return
            }
        }

        pendingQueue.add(queuedDialog)


        val mainHandler = DialogThrottle.mainHandler
        // Because what is 1, hasMessages(1) sees a message still waiting, so a burst of enqueues
        // within 50 ms shares one delayed message.
        if (!mainHandler.hasMessages(1)) {
            val msg = Message.obtain(mainHandler, DialogThrottle.pool)
            msg.what = 1

            mainHandler.sendMessageDelayed(msg, 50L)
        }
    }

    companion object {
        val dialogObservers = ArrayList<DialogObserver>()

        /**
         * @param unique 同tag的dialog已在队列中或正在展示时不再加入，改为回调callback
         */

        @JvmStatic
        @JvmOverloads
        fun showDialog(
            dialog: BaseDialogFragment,
            bundle: Bundle? = null,
            unique:Boolean = true,
            callback: DialogCallback? = null,
            keepQueued: Boolean = true,
            persistent: Boolean = false,
            dialogTimingConfig: DialogTimingConfig = DialogTimingConfig(),
        ) {
            // The tag is the class name, so uniqueness is per dialog class, and no admission check
            // is attached.
            dialog.enqueueDialog(
                bundle,
                dialog.javaClass.name,
                unique,
                callback,
                keepQueued,
                persistent,
                dialogTimingConfig,
                null
            )
        }

        @JvmStatic
        @JvmOverloads
        fun showDialogWithAdmission(
            dialog: BaseDialogFragment,
            finalAdmission: (android.app.Activity) -> Boolean,
            tag: String = dialog.javaClass.name,
            callback: DialogCallback? = null,
            keepQueued: Boolean = true,
            dialogTimingConfig: DialogTimingConfig = DialogTimingConfig(),
        ) {
            // Uniqueness is always on and persistence always off. A custom tag lets two dialogs of
            // one class be queued side by side.
            dialog.enqueueDialog(
                null,
                tag,
                true,
                callback,
                keepQueued,
                persistent = false,
                dialogTimingConfig,
                finalAdmission = finalAdmission
            )
        }
    }


}

/** Queues this dialog (BaseDialogFragment.showDialog); an important one (the tab bar's NPS survey) is queued persistent. */
fun BaseDialogFragment.showDialog(bundle: Bundle? = null, isImportant: Boolean = false) =
    BaseDialogFragment.showDialog(this, bundle, persistent = isImportant)
