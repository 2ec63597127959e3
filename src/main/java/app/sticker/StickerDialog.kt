/*
 * Shows a sticker in a dialog. The StickerData passed under the "sticker" argument is drawn by
 * StickerSheetContent, which loads the icon through Coil in a coroutine and adds the picture once
 * it arrives. The "scene" argument, read lazily into status, picks the description text and
 * decides what dismissing does. A tap anywhere closes the dialog, and onDismiss then publishes a
 * fragment result to the activity.
 */
package app.sticker

import ui.createComposeView
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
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

    private suspend fun loadBitmap(context: Context, url: String): Bitmap? {
        // RGB_565 stores each pixel in two bytes with no alpha channel, so it uses half the memory
        // of ARGB_8888 but loses transparency.
        val request = ImageRequest.Builder(context)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .data(url)
            .build()
        val imageLoader = Coil.imageLoader(context)

        // Suspends until Coil finishes. Any result other than SuccessResult, such as an error,
        // gives null, so the caller shows no picture.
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
        // Any exception while reading or casting the argument is treated as a missing sticker,
        // which leads to the empty view below.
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
            // The sticker's picture, name and the text of its scene ("get" when just earned).
            val context = LocalContext.current
            var bitmap by remember { mutableStateOf<Bitmap?>(null) }
            // Keyed on sticker, so the load restarts only when a different sticker is passed.
            // bitmap stays null until loadBitmap returns, and a failed load leaves it null.
            LaunchedEffect(sticker) { bitmap = sticker?.let { loadBitmap(context, it.dialogIconUrl) } }
            Column(
                modifier = Modifier.fillMaxSize().clickable { onDismiss() },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // No picture is drawn until the bitmap exists, so the name and text appear first.
                bitmap?.let { Image(it.asImageBitmap(), contentDescription = sticker?.name) }
                Text(sticker?.name.orEmpty(), color = Color.Black, fontSize = 22.sp)
                // Only the "get" scene shows getDialogDesc. "got", "profile" and a missing scene
                // (empty status) all show gotDialogDesc.
                Text(
                    (if (status == "get") sticker?.getDialogDesc else sticker?.gotDialogDesc).orEmpty(),
                    color = Color.Black,
                    fontSize = 15.sp,
                )
            }
        }
    }

    /**
     * The scene that the callers pass ("get", "got", "profile"); read once on first access, a
     * missing one becomes an empty string.
     */
    val status: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("scene") ?: "" }

     override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismissal with an empty bundle, so listeners learn only that the dialog
        // closed. If the fragment is detached, activity is null and nothing is sent.
        activity?.supportFragmentManager?.setFragmentResult("StickerDialog_Dismiss", bundleOf())
        if (status == "got") notifyStickerGot()
        }

}
