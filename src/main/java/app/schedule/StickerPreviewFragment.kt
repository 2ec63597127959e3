package app.schedule

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogFragment
import app.dialog.DialogThrottle

/**
 * The notification-permission step of the weekly schedule dialog (ScheduleDialogCallback index 0, "弹窗去授权"): asks
 * for POST_NOTIFICATIONS once it is created, posts whether it was granted to [permissionResult], then closes.
 */
class StickerPreviewFragment : BaseDialogFragment() {
    private val request = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionResult.value = granted
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        request.launch("android.permission.POST_NOTIFICATIONS")
    }

    override fun getName2(): String = "StickerPreviewFragment"

    /**
     * Shows this step at once over the weekly dialog that asks for it (ScheduleDialogCallback 0): that dialog stays
     * until the answer comes, so queued behind it (BaseDialogFragment.showDialog) the step would never show.
     */
    fun showDialog() {
        val activity = DialogThrottle.activityRef?.get() as? FragmentActivity ?: return
        show(activity.supportFragmentManager, getName2())
    }

    /** Asks for the permission again (the prompt's allow button, sticker.StickerPreviewAction 0). */
    fun requestPermission() = request.launch("android.permission.POST_NOTIFICATIONS")

    /** Answers "not granted" and closes (the prompt's other button, sticker.StickerPreviewAction 1). */
    fun refuse() {
        permissionResult.value = false
        dismissAllowingStateLoss()
    }

    companion object {
        /** Each answer to the permission request (true when granted). */
        @JvmField
        val permissionResult = MutableLiveData<Boolean>()
    }
}
