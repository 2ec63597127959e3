package app.upgrade

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

data class LEUpgradeInfo(

    val maxVersion: String,

    val isForce: Boolean,

    val keys: List<String>
) : Parcelable {

    /** The upgrade dialog's names: whether it is forced and the items it lists. */
    val forced: Boolean get() = isForce
    val items: List<String> get() = keys

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LEUpgradeInfo> = ParcelCreator(22)
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written as string, int, then string list; any reader must read them in that
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(maxVersion)
        dest.writeInt(if (isForce) 1 else 0)
        dest.writeStringList(keys)
    }
}

/** The upgrade dialog's name for it (UpgradeDialogFragment, ComposeLambda3). */
typealias UpgradeInfo = LEUpgradeInfo
