package badge

import android.content.Context

/** The badge share screen's file (achievement.ui.ShareScreensKt) under the name NotificationHandler kind 1 calls it by. */
object BadgeManager {
    @JvmStatic
    fun showPermissionDialog(context: Context) = achievement.ui.showPermissionDialog(context)
}
