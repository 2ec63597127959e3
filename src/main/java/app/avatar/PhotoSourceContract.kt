package app.avatar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

/**
 * The profile photo page's two sources as MainActivity launches them (ProfilePhotoFragment: launch(1), the number
 * of pictures wanted): the camera, or the image picker; the result is the picture's Uri, or null when none came back.
 * The camera shoots into a new file of the app's, as the chooser's camera step does (DispatchFunction kind 23,
 * ImagePickResultCallback 0).
 */
class PhotoSourceContract(private val camera: Boolean) : ActivityResultContract<Int, Uri?>() {
    private var photoFile: File? = null

    override fun createIntent(context: Context, input: Int): Intent =
        if (camera) {
            val file = File(context.getExternalFilesDir("myImage"), "${System.currentTimeMillis()}.jpg")
            photoFile = file
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input > 1)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val file = photoFile
        return if (!camera) {
            if (resultCode == Activity.RESULT_OK) intent?.data else null
        } else if (file != null && (resultCode == Activity.RESULT_OK || file.length() > 0)) {
            Uri.fromFile(file)
        } else {
            null
        }
    }
}
