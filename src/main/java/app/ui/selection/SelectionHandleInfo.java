/*
 * Immutable description of one selection handle: its kind, packed position, anchor side and
 * visibility. It has value equality, so equal descriptions compare and hash alike.
 */
package app.ui.selection;

import geometry.PackedOffset;
import ui.compose.TextMode;

public final class SelectionHandleInfo {
    public final HandleAnchor anchor;
    public final TextMode handle;
    public final long position;
    public final boolean visible;

    public SelectionHandleInfo(TextMode textModeHandle, long position, HandleAnchor anchor, boolean visible) {
        this.handle = textModeHandle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SelectionHandleInfo) {
            SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) other;
            // handle and anchor are compared by reference, and position through
            // PackedOffset.equalsPacked rather than as a raw long.
            return this.handle == selectionHandleInfo.handle && PackedOffset.equalsPacked(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible;
        }
        return false;
    }

    public int hashCode() {
        // Seeds with handle's hash times 31, folds in position through a helper, adds anchor's
        // hash, multiplies by 31 and adds visible's hash.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + com.appsflyer.internal.i_2.g(this.handle.hashCode() * 31, 31, this.position)) * 31);
    }

    public String toString() {
        // Position is printed through PackedOffset.toDisplayString, not as the raw long.
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + PackedOffset.toDisplayString(this.position) + ", anchor=" + this.anchor + ", visible=" + this.visible + ')';
    }
}
