/*
 * A TopStyle holding one title, parcelled as a single string; a null read becomes an empty title.
 */
package app.web

import android.os.Parcel
import android.os.Parcelable

data class TitleBar(val title: String) : TopStyle() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<TitleBar> {
        override fun createFromParcel(parcel: Parcel): TitleBar {
            return TitleBar(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<TitleBar?> {
            return arrayOfNulls(size)
        }
    }
}
