/*
 * Forwards a float delta to the onDelta callback of a drag state whose concrete type mode decides:
 * mode 0 treats target as a DragDeltaHandler, and any other mode treats it as a FloatDragState.
 */
package app.guide2;

import controls.FloatDragState;
import androidx.compose.foundation.gestures.DraggableState;

public final class FloatCallbackHolder {
    public final DraggableState target;
    public final int mode;

    public FloatCallbackHolder(DraggableState source, int i) {
        this.mode = i;
        this.target = source;
    }

    public final void invoke(float f) {
        int i = this.mode;
        DraggableState delegate = this.target;
        switch (i) {
            case 0:
                ((DragDeltaHandler) delegate).onDelta.invoke(Float.valueOf(f));
                return;
            default:
                ((FloatDragState) delegate).onDelta.invoke(Float.valueOf(f));
                return;
        }
    }
}
