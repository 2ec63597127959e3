/*
 * Parcelable group of four Int values for a sticker's dialog, carried inside LocalStickerData.
 */
package app.sticker2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickerDialogData(
    val gotTitleRes: Int, 
    val gotDescResId: Int,
    val profileDescResId: Int,
    val dialogBg: Int,
) : Parcelable
