package xe

import app.ui2.StringResources

/** The app's strings and screen size, as the module player page reads them (outside Compose). */
object AppResources {
    fun getString(id: Int, vararg args: Any?): String = StringResources.getString(id, *args)

    fun screenWidth(): Int = StringResources.appContext.resources.displayMetrics.widthPixels

    fun screenHeight(): Int = StringResources.appContext.resources.displayMetrics.heightPixels
}
