package activity.template

import android.os.Parcel
import android.os.Parcelable
import json.JsonName

data class StickerData(
    @JsonName("badge_workout_icon")
    val workoutIconUrl : String,
    @JsonName("badge_popup_icon")
    val dialogIconUrl : String,
    @JsonName("badge_profile_icon")
    val profileIconUrl : String,
    @JsonName("badge_image_bg")
    val dialogBgUrl : String,
    @JsonName("badge_name")
    val name: String,
    @JsonName("badge_sub_title")
    val subtitle: String,
    @JsonName("workouts_done")
    val index: Int,
    @JsonName("get_popup_desc")
    val getDialogDesc: String,
    @JsonName("got_popup_desc")
    val gotDialogDesc: String
) : Parcelable {

    /**
     * Zero, since every field is a String or Int and none carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout: eight strings with the int index seventh. Any reader
     * must consume the fields in exactly this sequence.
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
