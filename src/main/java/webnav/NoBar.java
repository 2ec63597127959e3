/*
 * A parcelable singleton marker for another top bar mode; its parcel carries no data.
 */
package webnav;

import android.os.Parcel;
import android.os.Parcelable;

/** A top bar mode of the web page (WorkoutComposables.WebPage): one instance, nothing to parcel. */
public final class NoBar extends app.web.TopStyle {
    public static final NoBar INSTANCE = new NoBar();

    public static final Parcelable.Creator<NoBar> CREATOR = new Parcelable.Creator<NoBar>() {
        @Override
        public NoBar createFromParcel(Parcel parcel) {
            // Returns INSTANCE rather than a new object, so parcelling round trips keep a single
            // NoBar.
            return INSTANCE;
        }

        @Override
        public NoBar[] newArray(int size) {
            return new NoBar[size];
        }
    };

    /**
     * No other instance can be made.
     */
    private NoBar() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
