package app.network3

import app.coroutines.PushAlarmScheduler
import gdpr.ConsentState
import gdpr.GdprManager

/** The GDPR consent that the push scheduler and the network requests share: GdprManager's state. */
@Suppress("UnusedReceiverParameter")
fun PushAlarmScheduler.consentStore(): GdprManager.Companion = GdprManager

fun GdprManager.Companion.isGdprAccepted(): Boolean = state == ConsentState.ACCEPTED
