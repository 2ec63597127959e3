package app.guide2;

import controls.FloatDragState;
import gestures.DragState;

public final class FloatCallbackHolder {
    public final DragState target;
    public final int mode;

    public FloatCallbackHolder(DragState source, int i) {
        this.mode = i;
        this.target = source;
    }

    /**
     * Mode 0 needs a DragDeltaHandler target, other modes a FloatDragState; a mismatched target
     * throws ClassCastException.
     */
    public final void invoke(float f) {
        int i = this.mode;
        DragState delegate = this.target;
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
