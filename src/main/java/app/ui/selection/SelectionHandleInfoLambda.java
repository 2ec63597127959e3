/*
 * Attaches handle semantics. Each invoke reads the current offset from source and writes a
 * SelectionHandleInfo under SelectionHandleTag through the DrawContext it receives.
 */
package app.ui.selection;

import graphics.DrawContext;
import graphics.ShaderWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.compose.TextMode;

public final class SelectionHandleInfoLambda implements Function1 {
    public final SelectionOffsetSource source;
    public final boolean isStart;
    public final boolean isLeft;

    public SelectionHandleInfoLambda(SelectionOffsetSource selectionOffsetSource, boolean isStart, boolean isLeft) {
        this.source = selectionOffsetSource;
        this.isStart = isStart;
        this.isLeft = isLeft;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawContext focusGroupPropertiesTaker = (DrawContext) obj;
        // Read on each invoke, so the written info follows the source's latest offset.
        long offset = this.source.getOffset();
        ShaderWriter tag = SelectionHandleDefaults.SelectionHandleTag;
        // isStart picks SelectionStart or SelectionEnd, and isLeft independently picks the Left or
        // Right anchor, so all four pairs can occur.
        TextMode handle = this.isStart ? TextMode.SelectionStart : TextMode.SelectionEnd;
        HandleAnchor anchor = this.isLeft ? HandleAnchor.Left : HandleAnchor.Right;
        // visible unless the offset is the unspecified marker
        boolean visible = (9223372034707292159L & offset) != 9205357640488583168L;
        SelectionHandleInfo selectionHandleInfo = new SelectionHandleInfo(handle, offset, anchor, visible);
        focusGroupPropertiesTaker.writeShader(tag, selectionHandleInfo);
        return Unit.INSTANCE;
    }
}
