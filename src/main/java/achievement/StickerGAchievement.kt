/*
 * Sticker badge keyed "g"; its grid slots carry the sticker's dialog and profile images.
 */
package achievement

import app.sticker2.LocalStickerData
import androidx.compose.ui.graphics.Color
import graphics.defaultValue

class StickerGAchievement(val sticker: LocalStickerData) :
    Achievement(sticker.index, "", "", sticker.dialogImage, sticker.profileImage, 0, 0, Color.defaultValue, "g", "")
