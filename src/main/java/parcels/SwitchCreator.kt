package parcels

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.activity.ActivityResult
import app.activity.IntentSenderRequest

/**
 * The parcel creators of the activity-result classes; kind tells which: 2 reads an ActivityResult,
 * 3 an IntentSenderRequest, each in the order that its writeToParcel writes.
 */
class SwitchCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        2 -> {
            val resultCode = parcel.readInt()
            // The presence flag: 0 means no intent was written.
            val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
            ActivityResult(data, resultCode)
        }
        else -> {
            @Suppress("DEPRECATION")
            val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
            @Suppress("DEPRECATION")
            val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            IntentSenderRequest(intentSender, intent, parcel.readInt(), parcel.readInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        2 -> arrayOfNulls<ActivityResult>(size)
        else -> arrayOfNulls<IntentSenderRequest>(size)
    } as Array<Any?>
}
