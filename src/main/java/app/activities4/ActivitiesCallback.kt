package app.activities4

import app.activities.ActivitiesCustomInfo

/**
 * The add dialog's row tap (ProfileItemDelegate's activity kind): gets the tapped row's activity
 * (ActivitiesAddDialog opens the detail dialog with it). A Function1, as DebugClickListener invokes it.
 */
fun interface ActivitiesCallback : (ActivitiesCustomInfo) -> Unit
