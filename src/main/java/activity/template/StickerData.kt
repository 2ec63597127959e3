/*
 * Holds one badge's icons, texts and workouts-done count. Gson reads it from the same keys as
 * BadgeTrigger, and it can move between Android components as a Parcelable.
 */
package activity.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickerData(
    @SerializedName("badge_workout_icon")
    val workoutIconUrl : String,
    @SerializedName("badge_popup_icon")
    val dialogIconUrl : String,
    @SerializedName("badge_profile_icon")
    val profileIconUrl : String,
    @SerializedName("badge_image_bg")
    val dialogBgUrl : String,
    @SerializedName("badge_name")
    val name: String,
    @SerializedName("badge_sub_title")
    val subtitle: String,
    @SerializedName("workouts_done")
    val index: Int,
    @SerializedName("get_popup_desc")
    val getDialogDesc: String,
    @SerializedName("got_popup_desc")
    val gotDialogDesc: String
) : Parcelable {

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, with index as the only Int, placed between subtitle
     * and getDialogDesc. Whatever reads the parcel back must consume the values in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(workoutIconUrl)
        dest.writeString(dialogIconUrl)
        dest.writeString(profileIconUrl)
        dest.writeString(dialogBgUrl)
        dest.writeString(name)
        dest.writeString(subtitle)
        dest.writeInt(index)
        dest.writeString(getDialogDesc)
        dest.writeString(gotDialogDesc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerData> = parcel.ParcelCreator(1)
    }

}
