/*
 * Abstract Parcelable base with no members, so subclasses must supply writeToParcel and
 * describeContents.
 */
package app.web;

import android.os.Parcelable;

public abstract class WebParcelA implements Parcelable {
}
