/*
 * Pairs an event name with its WebPageEventType. The type is written with writeParcelable, so the
 * type's own CREATOR, such as the one in Es, rebuilds the right subclass.
 */
package app.web

import android.os.Parcel
import android.os.Parcelable

data class WebPageEvent(val name: String, val type: WebPageEventType): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(type, flags)
    }

    companion object CREATOR : Parcelable.Creator<WebPageEvent> {
        override fun createFromParcel(parcel: Parcel): WebPageEvent {
            // The !! throws NullPointerException if the parcel holds a null type at this position.
            return WebPageEvent(parcel.readString() ?: "", parcel.readParcelable<WebPageEventType>(WebPageEventType::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<WebPageEvent?> {
            return arrayOfNulls(size)
        }
    }
}
