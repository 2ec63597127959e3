package ke

import app.dialog.DialogTimingConfig

/** DialogTimingConfig's constructor in compiled default form (hh.ComposeLambda kind 9): [priority] given, the rest defaulted. */
@Suppress("UNUSED_PARAMETER")
fun f_2(priority: Int, mask: Int): DialogTimingConfig = DialogTimingConfig(priority)
