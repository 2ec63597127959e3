// Library name: ActivityCompat.shouldShowRequestPermissionRationale under a short name (q2.b_2.a).
package q2

import android.app.Activity
import androidx.core.app.ActivityCompat

object b_2 {
    @JvmStatic fun a(activity: Activity, permission: String): Boolean = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
