package app.schedule

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogFragment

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
