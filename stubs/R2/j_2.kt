// Stand-in: ui-text's internal EmojiCompat accessor: a() the EmojiCompat instance, c() its load state, h registers an
// init callback.
package R2

import androidx.emoji2.text.EmojiCompat

class j_2 private constructor(private val compat: EmojiCompat) {
    fun c(): Int = compat.loadState

    fun h(callback: EmojiCompat.InitCallback) = compat.registerInitCallback(callback)

    companion object {
        @JvmStatic fun a(): j_2 = j_2(EmojiCompat.get())
    }
}
