package web

import android.os.Parcel
import android.os.Parcelable
import app.web.WebPageEventType

/** A web page event without parameters: the web screens track only its name. */
object PlainPageEvent : WebPageEventType() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    @JvmField
    val CREATOR = object : Parcelable.Creator<PlainPageEvent> {
        override fun createFromParcel(parcel: Parcel) = PlainPageEvent

        override fun newArray(size: Int): Array<PlainPageEvent?> = arrayOfNulls(size)
    }
}
