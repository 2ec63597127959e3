/*
 * Handles a click on the photo crop screen. Action 0 only calls d() on the fragment's nav
 * controller. Any other action crops the image view's drawing cache to the clip view's rectangle
 * and scales the crop down. It then writes the result as a JPEG under the cache directory's photo
 * folder. Only a successful, non-empty file has its path passed to setAvatarUrl, followed by d().
 */
package app.clip

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.config3.TagLogger
import app.ui.helpers.UiHelpers
import databinding.ClipLayoutHolder
import app.ui2.findNavController
import v4.d
import V2.n
import app.util.Logger2
import account.AccountManager
import life.enerjoy.justfit.module.profile.photo.PhotoClipFragment
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlin.math.min

class ClipConfirmListener(private val fragment: PhotoClipFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.findNavController().d()
            else -> {
                val binding = fragment.binding

                val clipLayout = (binding as ClipLayoutHolder).clipLayout

                // The cache must be built here so drawingCache holds what the view shows; clipRect
                // is taken in the same view coordinates.
                clipLayout.imageView.isDrawingCacheEnabled = true
                clipLayout.imageView.buildDrawingCache()
                val clipRect = clipLayout.clipView.clipRect

                var output: Bitmap? = null

                var frameBitmap: Bitmap? = null
                try {
                    frameBitmap = Bitmap.createBitmap(
                        clipLayout.imageView.drawingCache,
                        clipRect.left, clipRect.top, clipRect.width(),
                        clipRect.height()
                    )
                    // Both sides use clipWidth, so the output is square: a clipWidth of 800 gives
                    // 512x512, and 300 gives 300x300.
                    output = UiHelpers.scaleBitmap(
                        frameBitmap!!, min(clipLayout.clipWidth, 512),
                        min(clipLayout.clipWidth, 512)
                    )
                } catch (e: Exception) {
                    // A rectangle outside the cache bounds, or any other failure, leaves output
                    // null, which the check below handles.
                    e.printStackTrace()
                }
                frameBitmap?.recycle()
                // The cache is released on both the success and the failure path, after cropping
                // is done.
                clipLayout.imageView.destroyDrawingCache()


                // When cropping failed, d() is called and nothing is saved.
                if (output == null) {
                    fragment.findNavController().d()
                    return
                }
                val context: Context = fragment.n() ?: return
                val fileLocation = "${context.cacheDir}/photo"
                // The anonymous id plus the current millis gives every crop a fresh name, so
                // earlier files are not overwritten.
                val name = "cropped_${AccountManager.anonymousId}_" +
                        "${System.currentTimeMillis()}.jpg"
                var succeed = true
                File(fileLocation).mkdirs()

                val file = File(fileLocation, name)

                val outUri = Uri.fromFile(file)?.also {

                    var os: OutputStream? = null
                    try {
                        os = context.contentResolver.openOutputStream(it)
                        // This stays false when no stream opens or compress reports failure; JPEG
                        // quality is 90.
                        succeed =
                            os?.let { os -> output.compress(Bitmap.CompressFormat.JPEG, 90, os) }
                                ?: false
                    } catch (e: IOException) {
                        if (TagLogger.enabled) Logger2.debug(it.toString())

                        succeed = false
                    } finally {
                        try {
                            os?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }


                outUri?.let {
                    // On failure this branch only logs the path and never calls d().
                    if (succeed && file.isFile && file.length() != 0L) {
                        fragment.photoViewModel.value.setAvatarUrl(file.path)
                        if (TagLogger.enabled) {
                            Logger2.debug(file.length().toString() + file.toString())
                        }
                        fragment.findNavController().d()
                    } else{
                        if (TagLogger.enabled) Logger2.debug(file.toString())
                    }
                }
            }
        }
    }
}
