/*
 * Event callback that ignores the event data and opens a permission dialog chosen by kind: 0 uses
 * PermissionManager and 1 uses BadgeManager. Any other kind does nothing.
 */
package app.compose3

import android.content.Context
import badge.BadgeManager
import dispatch.ScreenTracker
import events.EventCallback

internal class NotificationHandler(
    val context: Context,
    val kind:Int
) : EventCallback {
    override fun onEvent(source: ScreenTracker, events: ArrayList<String?>) {

        when(kind)
        {
            0->{
                PermissionManager.showPermissionDialog(context)
            }
            1->{

                BadgeManager.showPermissionDialog(context)

            }
        }

    }
}
