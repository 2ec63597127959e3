package parcel

import activity.template.StickerData
import android.os.Parcel
import android.os.Parcelable
import app.upgrade.LEUpgradeInfo

/**
 * The Parcelable creators of the app's parcelled classes, by kind: 1 StickerData, 22
 * LEUpgradeInfo. Each reads the fields in the order that the class's writeToParcel writes them.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        1 -> StickerData(
            source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
            source.readString()!!, source.readString()!!, source.readInt(), source.readString()!!,
            source.readString()!!,
        )
        22 -> LEUpgradeInfo(source.readString()!!, source.readInt() != 0, source.createStringArrayList()!!)
        else -> throw IllegalArgumentException("no parcelled class of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        1 -> arrayOfNulls<StickerData>(size)
        22 -> arrayOfNulls<LEUpgradeInfo>(size)
        else -> throw IllegalArgumentException("no parcelled class of kind $kind")
    } as Array<T?>
}
