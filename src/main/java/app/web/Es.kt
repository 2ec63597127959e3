/*
 * Carries an ordered string-to-string map as a WebPageEventType and flattens it into a Parcel as a
 * count followed by alternating key and value strings, then rebuilds it in that same order.
 */
package app.web

import android.os.Parcel
import android.os.Parcelable

data class Es(val params: LinkedHashMap<String, String>): WebPageEventType() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(params.size)

        for (entry in params) {
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
    }

    companion object CREATOR : Parcelable.Creator<Es> {
        override fun createFromParcel(parcel: Parcel): Es {
            val map2 = linkedMapOf<String, String>()
            val len = parcel.readInt()
            // 1..len is empty when len is 0 or negative, which gives an empty map.
            for (i in 1..len) {
                // The key is read before the value, matching the write order; a null in either
                // slot becomes an empty string.
                map2[parcel.readString() ?: ""] = parcel.readString() ?: ""
            }
            return Es(map2)
        }

        override fun newArray(size: Int): Array<Es?> {
            return arrayOfNulls(size)
        }
    }
}
