package app.dialog

import android.os.Bundle

class QueuedDialog(
  val dialog: BaseDialogFragment,
  val tag: String,
  val unique: Boolean,
  val arguments: Bundle?,
  val dialogTimingConfig: DialogTimingConfig,
  val queued: Boolean,
  val persistent: Boolean,
  val callback: DialogCallback?,
) {
  /**
   * Assigned after construction; stays null for dialogs queued through showDialog. Asked with the
   * activity before the dialog shows there: false drops it.
   */
  var finalAdmission:   ((android.app.Activity)->Boolean)?=null
}
