package sticker

import app.sticker.StickerPreviewFragment

/** The permission prompt's buttons (app.app.compose.ComposeLambda kind 26): [index] 0 asks for the permission, any other refuses and closes. */
class StickerPreviewAction(@JvmField val fragment: StickerPreviewFragment, @JvmField val index: Int) : Function0<Unit> {
    override fun invoke() {
        if (index == 0) fragment.requestPermission() else fragment.refuse()
    }
}
