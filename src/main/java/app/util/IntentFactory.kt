package app.util

import android.content.Intent
import app.mainthread.MainThreadHelper

/** The intent that a notification's tap sends: the app's launcher activity, in a new task. */
object IntentFactory {
    @JvmStatic
    fun create(): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(MainThreadHelper.context.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
