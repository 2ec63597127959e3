/*
 * Routes a weekly-dialog button by index. Index 0 saves the schedule and closes when
 * POST_NOTIFICATIONS is granted. Otherwise it shows the permission dialog and leaves the result to
 * the weekly dialog's onPermissionResult. Any other index just closes.
 */
package app.schedule

import app.billing.SharedUtils
import app.mainthread.MainThreadHelper

class ScheduleDialogCallback(
    val dialog: ScheduleWeeklyDialog,
    val index: Int
) : ()->Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                if (!SharedUtils.hasPermission(MainThreadHelper.context, "android.permission.POST_NOTIFICATIONS")) {
                    StickerPreviewFragment.permissionResult.observe(dialog.viewLifecycleOwner) { dialog.onPermissionResult() }
                    StickerPreviewFragment().showDialog() // 弹窗去授权
                }
                else {
                    dialog.viewModel.saveSchedule()
                    dialog.dismiss()
                }
            }

            1 -> {
                dialog.dismiss()
            }

            else -> dialog.dismiss()
        }
    }
}
