/*
 * Reports whether the source's current offset is set, using the same masked comparison as
 * SelectionHandleInfoLambda. Both kind branches compute this identically, so kind does not change
 * the result, and the offset is re-read on each invoke.
 */
package app.ui.selection;

import kotlin.jvm.functions.Function0;

public final class SelectionVisibleLambda implements Function0 {
    public final int kind;
    public final SelectionOffsetSource source;

    public SelectionVisibleLambda(SelectionOffsetSource selectionOffsetSource, int kind) {
        this.kind = kind;
        this.source = selectionOffsetSource;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                long offset = this.source.getOffset();
                return Boolean.valueOf((9223372034707292159L & offset) != 9205357640488583168L);
            default:
                long offset2 = this.source.getOffset();
                return Boolean.valueOf((9223372034707292159L & offset2) != 9205357640488583168L);
        }
    }
}
