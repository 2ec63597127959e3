/*
 * A parcelable singleton marker for one top bar mode, whose parcel carries no data.
 */
package webnav;

import android.os.Parcel;
import android.os.Parcelable;

/** A top bar mode of the web page (WorkoutComposables.WebPage): one instance, nothing to parcel. */
public final class FullScreen extends app.web.TopStyle {
    public static final FullScreen INSTANCE = new FullScreen();

    public static final Parcelable.Creator<FullScreen> CREATOR = new Parcelable.Creator<FullScreen>() {
        @Override
        public FullScreen createFromParcel(Parcel parcel) {
            // Nothing was written, so unparcelling just returns INSTANCE, keeping one object and
            // letting identity checks hold.
            return INSTANCE;
        }

        @Override
        public FullScreen[] newArray(int size) {
            return new FullScreen[size];
        }
    };

    /**
     * Private so INSTANCE stays the only one.
     */
    private FullScreen() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
