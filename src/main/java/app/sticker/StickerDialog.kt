package app.sticker

import ui.createComposeView
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import app.dialog.BaseDialogFragment
import events.notifyStickerGot
import activity.template.StickerData

class StickerDialog : BaseDialogFragment() {

    /**
     * Decodes with RGB_565, two bytes per pixel and no alpha channel, so transparent areas do not
     * survive.
     */
    private suspend fun loadBitmap(context: Context, url: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .data(url)
            .build()
        val imageLoader = Coil.imageLoader(context)

        // Any result other than success, such as an error, yields null instead of throwing.
        when (val result = imageLoader.execute(request)) {
            is SuccessResult -> {
                return (result.drawable.toBitmap())
            }
            else -> {
                return null
            }
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing, wrongly typed or unreadable "sticker" argument becomes null, and the dialog
        // then shows empty content.
        val sticker: StickerData? = try { arguments?.get("sticker") as StickerData? } catch (ex: Exception) { ex.message ; null }
        return if(sticker !=  null)
            createComposeView(requireContext()) {
                StickerSheetContent(sticker = sticker) {
                    dismiss()
                }
            }
        else
            createComposeView(requireContext()) {}
    }

    override fun getName2(): String {
           return this::class.java.simpleName
    }

    override fun getTheme(): Int {
        return 2132017480
    }

    @Composable
    fun StickerSheetContent(
        modifier: Modifier = Modifier,
        sticker: StickerData?,
        onDismiss: () -> Unit
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        }
    }

    /**
     * Read once on first access; a missing "status" becomes an empty string.
     */
    val status: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("status") ?: "" }

     /**
      * Listeners for "StickerDialog_Dismiss" receive an empty bundle on every dismiss. The sticker
      * event fires only when status is exactly "got".
      */
     override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.supportFragmentManager?.setFragmentResult("StickerDialog_Dismiss", bundleOf())
        if (status == "got") notifyStickerGot()
        }

}
