package app.upgrade

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

data class LEUpgradeInfo(

    val maxVersion: String,

    val isForce: Boolean,

    val keys: List<String>
) : Parcelable {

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
