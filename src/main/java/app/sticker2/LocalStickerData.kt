/*
 * Parcelable sticker record with per-screen Int fields, a name, two indices and nested dialog data
 * that is parcelled along with it.
 */
package app.sticker2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalStickerData(
    val workoutImage: Int,

    val dialogImage: Int,

    val profileImage: Int,

    val journeyImage: Int,

    val name: Int,

    val index: Int,

    val displayIndex: Int,

    val dialogData: StickerDialogData
) : Parcelable
