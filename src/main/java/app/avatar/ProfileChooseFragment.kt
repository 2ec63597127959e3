package app.avatar

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.db.query.DispatchFunction
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

/**
 * The profile photo page's source chooser (added into its fl_action by DispatchFunction kind 25): an options sheet
 * (take a photo, pick from the gallery); the camera asks for its permission first and then shoots into a new file
 * (DispatchFunction kind 23), the gallery opens the media picker; either result goes on to the crop page
 * (ImagePickResultCallback kinds 0 and 1).
 */
@Suppress("UNCHECKED_CAST")
class ProfileChooseFragment : Fragment() {
    val profileViewModel: AvatarViewModel by activityViewModels()

    /** The file the camera writes into (DispatchFunction kind 23); ImagePickResultCallback 0 reads it. */
    var pendingCameraFile: File? = null

    private val state = SharedState()

    /** What the camera step keeps beside the fragment: the file of the photo being taken. */
    class SharedState {
        var capturedFile: File? = null
    }

    fun sharedState(): SharedState = state

    val takePictureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImagePickResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
        )

    private val mediaPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            ImagePickResultCallback(this, 1) as ActivityResultCallback<Uri?>
        )

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) DispatchFunction(this, 23).invoke()
        }

    private var optionsSheet: BottomSheetDialog? = null

    /** The options sheet (ClickHandler kinds 0 and 1 show it): take a photo or pick one. */
    fun getOptionsSheet(): BottomSheetDialog {
        optionsSheet?.let { return it }
        val context = requireContext()
        val sheet = BottomSheetDialog(context)
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun option(text: String, action: () -> Unit) {
            list.addView(TextView(context).apply {
                this.text = text
                textSize = 16f
                setPadding(48, 40, 48, 40)
                setOnClickListener {
                    sheet.dismiss()
                    action()
                }
            })
        }
        option("Take photo") { requestCameraPermissions() }
        option("Gallery") { launchMediaPicker() }
        sheet.setContentView(list)
        optionsSheet = sheet
        return sheet
    }

    fun launchMediaPicker() {
        mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    fun requestCameraPermissions() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /** The context the camera step makes its file in (DispatchFunction kind 23). */
    fun T(): Context = requireContext()
}
