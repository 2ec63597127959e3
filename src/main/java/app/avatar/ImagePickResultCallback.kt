/*
 * Handles the outcome of an avatar image pick and, when there is an image, opens the crop
 * destination with its URI string under KEY_IMAGE_URL. Kind 0 takes an ActivityResult and looks
 * for a file, and any other kind takes a nullable Uri.
 */
package app.avatar

import android.net.Uri
import app.ui2.ComposeUtils2
import app.util11.SharedUtils
import com.bumptech.glide.f_2
import java.io.File
import life.enerjoy.justfit.R
import androidx.activity.result.ActivityResult
import app.activity.a
import app.activity.b_2
import androidx.fragment.app.S
import androidx.fragment.app.r

internal class ImagePickResultCallback(private val fragment: ProfileChooseFragment, private val kind: Int) : b_2<Any?> {
    override fun j(o1: Any?) {
        when (kind) {
            0 -> {
                val activityResult = o1 as ActivityResult
                // The view model's file is used first, and the fragment's pending camera file only
                // when the view model has none.
                var avatarFile: File? = fragment.profileViewModel.avatarFile
                if (avatarFile == null) {
                    avatarFile = fragment.pendingCameraFile
                }
                // Navigation needs a non-null file plus either an a of -1 or a file that exists
                // with content; otherwise nothing happens.
                if ((activityResult.a == -1 || (avatarFile != null && avatarFile.isFile && avatarFile.length() > 0)) && avatarFile != null) {
                    f_2.K(ComposeUtils2.findNavController(fragment), R.id.profileCropFragment, SharedUtils.toBundle(Pair("KEY_IMAGE_URL", Uri.fromFile(avatarFile).toString())))
                    fragment.r().S()
                }
                return
            }
            else -> {
                val uri = o1 as Uri?
                if (uri != null) {
                    f_2.K(ComposeUtils2.findNavController(fragment), R.id.profileCropFragment, SharedUtils.toBundle(Pair("KEY_IMAGE_URL", uri.toString())))
                }
                fragment.r().S()
                return
            }
        }
    }
}
