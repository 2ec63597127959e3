package events

import java.util.concurrent.CopyOnWriteArrayList

/** Told each time the dialog of a sticker already got (StickerDialog's "got" scene) closes. */
val stickerGotListeners = CopyOnWriteArrayList<() -> Unit>()

fun notifyStickerGot() {
    stickerGotListeners.forEach { it() }
}
