package app.sticker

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import M0.callComposable
import app.dialog.BaseDialogFragment
import app.sticker2.LocalStickerData
import ui.createComposeView

/**
 * The dialog of a challenge's sticker (the New Year and healthy-heart challenges: "activityType"
 * newYear / healthHeart), opened from the profile's achievements with "scene" and the sticker
 * ("sticker", a LocalStickerData): its picture, name and the scene's text ("got" when just earned,
 * otherwise the profile's text). A tap anywhere closes it.
 */
class StickerDialogFragment : BaseDialogFragment() {

    /** The scene that the callers pass; a missing one becomes an empty string. */
    val scene: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("scene") ?: "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing or wrongly typed sticker shows empty content.
        val sticker = arguments?.let { BundleCompat.getParcelable(it, "sticker", LocalStickerData::class.java) }
        return createComposeView(requireContext()) {
            if (sticker != null) StickerContent(Modifier, sticker) { dismiss() }
        }
    }

    override fun getName2(): String = "StickerDialogFragment"

    override fun getTheme(): Int = 2132017480

    @Composable
    fun StickerContent(modifier: Modifier, sticker: LocalStickerData, onDismiss: () -> Unit) {
        Column(
            modifier = modifier.fillMaxSize().clickable { onDismiss() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Image(painterResource(sticker.dialogImage), contentDescription = null)
            Text(stringResource(sticker.name), color = Color.White, fontSize = 22.sp)
            val text = if (scene == "got") sticker.dialogData.gotDescResId else sticker.dialogData.profileDescResId
            Text(stringResource(text), color = Color.White, fontSize = 15.sp)
        }
    }

    /** The content in compiled form, as the dialog's content lambdas call it (a null modifier is the empty one). */
    fun Content(modifier: Modifier?, sticker: LocalStickerData, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        composer.callComposable { StickerContent(modifier ?: Modifier, sticker, onDismiss) }
    }

    fun renderContent(modifier: Modifier, sticker: LocalStickerData, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        Content(modifier, sticker, onDismiss, composer, changed)
}
