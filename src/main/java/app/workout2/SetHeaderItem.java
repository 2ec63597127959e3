/*
 * List entry marking the header of a set by its index. It reports kind 1 and compares, hashes and
 * prints by that index alone.
 */
package app.workout2;

import app.callbacks.FormatUtils;

public final class SetHeaderItem implements ListItem {
    public final int setIndex;

    public SetHeaderItem(int setIndex) {
        this.setIndex = setIndex;
    }

    @Override
    public final int getKind() {
        // The kind is 1 for every header, whatever its index.
        return 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetHeaderItem)) {
            return false;
        }
        SetHeaderItem setHeaderItem = (SetHeaderItem) other;
        int ownIndex = this.setIndex;
        int otherIndex = setHeaderItem.setIndex;
        // Headers with the same index are equal, so two headers for set 2 are treated as one
        // value.
        return ownIndex == otherIndex;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so set 3 hashes to 3, consistent with equals.
        return Integer.hashCode(this.setIndex);
    }

    @Override
    public final String toString() {
        // The index is placed between the two label fragments passed to FormatUtils.format.
        return FormatUtils.format(this.setIndex, "SetHeader(setIndex=", ")");
    }
}
