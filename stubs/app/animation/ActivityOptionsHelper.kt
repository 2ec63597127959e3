// Library name: foundation's API 34 helper for the text-classification action (B2.C0_2.h: ActivityOptions that let the
// pending intent start its activity from the background), as app.db.query.DispatchFunction kind 3 calls it.
package app.animation

import android.app.ActivityOptions

object ActivityOptionsHelper {
    @JvmStatic
    fun configure(options: ActivityOptions): ActivityOptions = B2.C0_2.h(options)
}
