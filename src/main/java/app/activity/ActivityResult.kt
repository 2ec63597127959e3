/*
 * Carries an activity's result code and optional Intent across a Parcel, and prints the code by
 * name for RESULT_OK and RESULT_CANCELED.
 */
package app.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import parcels.SwitchCreator

public class ActivityResult(
    val data: Intent?,
    val resultCode: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written as resultCode, then a 0 or 1 presence int, then the Intent only when
        // it is present. Any reader of this parcel must follow the same order.
        dest.writeInt(resultCode)
        // presence flag for the optional intent
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    override fun toString(): String {
        val resultCodeString = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
        return "ActivityResult{resultCode=$resultCodeString, data=$data}"
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult> =
            SwitchCreator(2) as Parcelable.Creator<ActivityResult>
    }
}
