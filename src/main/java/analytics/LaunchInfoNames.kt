package analytics

import android.content.Context
import app.startup.LaunchInfoStore

// The install's id and first-launch time that BaseApplication keeps in LaunchInfoStore, as CommonParams reads them.

@Suppress("UNUSED_PARAMETER")
fun LaunchInfoStore.getAppUuid(context: Context): String = appUuid

@Suppress("UNUSED_PARAMETER")
fun LaunchInfoStore.getAppBaseTime(context: Context): Long = appBaseTime
