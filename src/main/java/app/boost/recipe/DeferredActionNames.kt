package app.boost.recipe

import app.dialog.BaseDialogFragment
import life.enerjoy.justfit.module.settings.DeleteAccountDialog
import life.enerjoy.justfit.module.settings.SubscriptionGateDialog
import utils.EventHelpers

/** The click event's message (DeferredAction kind 18), as the other click handlers build it: EventHelpers.eventMessage. */
fun EventHelpers.format(event: String, label: String, key: String, prefix: String, name: String): String =
    eventMessage(event, label, key, prefix, name)

/**
 * The dialogs' compiled class-constant reads in DeferredAction (the Compose compiler's stability flag of each class, as
 * DeleteAccountDialog.DEFAULT_STATE is read by DeleteAccountAction), under the names DeferredAction reads.
 */
val DeleteAccountDialog.Companion.dialogId: Int get() = DEFAULT_STATE
val SubscriptionGateDialog.Companion.instanceId: Int get() = DEFAULT_POSITION
val BaseDialogFragment.Companion.instanceId: Int get() = 0
