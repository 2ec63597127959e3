/*
 * An AppUtils subtype tied to one fixed id. Any two instances compare equal and share a constant
 * hash.
 */
package app.media;

import shared.AppUtils;

// Image set bound to one fixed resource id.
public final class ImageSetResource extends AppUtils {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSetResource)) {
            return false;
        }
        // The class declares no fields to compare, so every other ImageSetResource counts as
        // equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, which is the same number toString prints. Equal
        // objects therefore share a hash.
        return Integer.hashCode(2131231099);
    }

    @Override
    public final String toString() {
        return "ImageSet(imageId=2131231099)";
    }
}
