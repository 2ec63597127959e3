package strings

import app.ui2.StringResources

/** The string of this resource id (module done page: R.string.x.res). */
val Int.res: String
    get() = StringResources.string(this)

/** The string of this resource id formatted with [args]. */
fun Int.formatRes(vararg args: Any?): String = StringResources.getString(this, *args)
