package app.ui.utils

import account.BytePower

/**
 * The device's texts that the debug toasts show: [phoneId] is the device id (the one the anonymous account id falls
 * back to), shown by app.tasks.TaskDispatcher kind 18 on debuggable builds.
 */
object ResourceStrings {
    @JvmStatic
    fun phoneId(): String? = BytePower.getSObjectHandler().getPhoneInfo().getRsaDeviceId()
}
