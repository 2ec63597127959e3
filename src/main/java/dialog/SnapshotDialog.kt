package dialog

import android.app.Activity
import app.dialog.BaseDialogFragment

/** The dialog whose screen BlurSnapshot copies and blurs behind it (PlanPauseDialog). */
typealias SnapshotDialog = BaseDialogFragment

/** The activity the dialog is shown over; null once it is detached. */
fun BaseDialogFragment.hostActivity(): Activity? = activity

/** Gives BlurSnapshot one of the dialog's views (its layout, the background image view): PlanPauseDialog's DialogCallback 0 and 1. */
typealias ViewProvider = () -> Any?
