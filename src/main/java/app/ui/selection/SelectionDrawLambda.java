/*
 * Three callbacks on one TextFieldState, chosen by kind. Kind 0 turns a layout coordinates object
 * into a rectangle around the current selection. It reads both handle positions and the tops of
 * the lines at both selection ends in window space, spans them, extends the bottom by 25 dp, and
 * re-expresses the box relative to the passed coordinates. Kind 1 builds a CursorAction for the
 * owner. Any other kind forwards a position change to the owner and ignores the offset it
 * receives.
 */
package app.ui.selection;

import actions.CursorAction;
import app.dispatch2.TextColor;
import geometry.LayoutBounds;
import geometry.PackedOffset;
import input.TextMeasurer;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import layout.BoxWithConstraintsHelper;
import layout.LayoutHelpers;
import logging.Logger;
import app.ui.helpers.UiHelpers;
import ui.compose.TextLayoutCache;
import ui.compose.TextLayoutParams;

public final class SelectionDrawLambda implements Function1 {
    public final int kind;
    public final TextFieldState owner;

    public SelectionDrawLambda(TextFieldState textFieldState, int kind) {
        this.kind = kind;
        this.owner = textFieldState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BoxWithConstraintsHelper coordinates = (BoxWithConstraintsHelper) obj;
                TextLayoutParams parms = this.owner.layoutParams;
                LayoutBounds emptyBounds = LayoutBounds.Empty;
                LayoutBounds bounds;
                // Absent or stale layout parameters give the empty bounds instead of a measured
                // box.
                if (parms != null) {
                    if (parms.isStale) {
                        parms = null;
                    }
                    if (parms != null) {
                        TextMeasurer transformation = this.owner.textMeasurer;
                        // The selection packs its start in the high 32 bits and its end in the low
                        // 32 bits. Both are mapped through textMeasurer before being used as
                        // layout offsets.
                        long selection = this.owner.getValue().selection;
                        int defaultValue = TextColor.DefaultValue;
                        int rangeStart = transformation.mapOffset((int) (selection >> 32));
                        int rangeEnd = this.owner.textMeasurer.mapOffset((int) (this.owner.getValue().selection & 4294967295L));
                        TextLayoutParams parms3 = this.owner.layoutParams;
                        long endHandlePos = 0L;
                        BoxWithConstraintsHelper startCoordinates;
                        long startHandlePos;
                        // Without popup coordinates a handle position falls back to 0, so that
                        // handle counts as the origin when the spans below are taken.
                        if (parms3 != null && (startCoordinates = parms3.getPopupResult()) != null) {
                            startHandlePos = startCoordinates.localToWindow(this.owner.getHandlePosition(true));
                        } else {
                            startHandlePos = 0L;
                        }
                        TextLayoutParams parms4 = this.owner.layoutParams;
                        if (parms4 != null) {
                            BoxWithConstraintsHelper endCoordinates = parms4.getPopupResult();
                            if (endCoordinates != null) {
                                endHandlePos = endCoordinates.localToWindow(this.owner.getHandlePosition(false));
                            }
                        }
                        TextLayoutParams parms5 = this.owner.layoutParams;
                        float endY = 0.0f;
                        BoxWithConstraintsHelper startLineCoordinates;
                        float startY;
                        if (parms5 != null && (startLineCoordinates = parms5.getPopupResult()) != null) {
                            TextLayoutCache cache = parms.getCache();
                            // Without a layout cache the line top is 0.
                            float startLineTop = cache != null ? cache.layoutResult.getCursorRect(rangeStart).top : 0.0f;
                            // Packs the line top as y with x set to 0, converts that point to
                            // window space, and keeps only the low 32 bits, which hold the window
                            // y.
                            int zeroBits = Float.floatToRawIntBits(0.0f);
                            startY = Float.intBitsToFloat((int) (startLineCoordinates.localToWindow(Float.floatToRawIntBits(startLineTop)
                                    & 4294967295L | (long) zeroBits << 32) & 4294967295L));
                        } else {
                            startY = 0.0f;
                        }
                        TextLayoutParams parms6 = this.owner.layoutParams;
                        if (parms6 != null) {
                            BoxWithConstraintsHelper endLineCoordinates = parms6.getPopupResult();
                            if (endLineCoordinates != null) {
                                TextLayoutCache cache2 = parms.getCache();
                                float endLineTop = cache2 != null ? cache2.layoutResult.getCursorRect(rangeEnd).top : 0.0f;
                                // Same conversion for the end line, with the two halves written in
                                // the other order.
                                endY = Float.intBitsToFloat((int) (endLineCoordinates.localToWindow((long) Float.floatToRawIntBits(0.0f) << 32
                                        | Float.floatToRawIntBits(endLineTop) & 4294967295L) & 4294967295L));
                            }
                        }
                        // For example, handles at (100, 300) and (40, 260), line tops 250 and 220,
                        // and density 2 give left 40, right 100, top 220 and bottom 300 + 50 =
                        // 350.
                        int startXBits = (int) (startHandlePos >> 32);
                        float startX = Float.intBitsToFloat(startXBits);
                        int endXBits = (int) (endHandlePos >> 32);
                        float left = Math.min(startX, Float.intBitsToFloat(endXBits));
                        float right = Math.max(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(endXBits));
                        float top = Math.min(startY, endY);
                        // Each handle's x and y come from the high and low halves of its packed
                        // position.
                        float maxHandleY = Math.max(Float.intBitsToFloat((int) (startHandlePos & 4294967295L)),
                                Float.intBitsToFloat((int) (endHandlePos & 4294967295L)));
                        // 25 dp below the lowest handle, scaled by the current density
                        float bottom = parms.textDelegate.density.getDensity() * 25 + maxHandleY;
                        bounds = new LayoutBounds(left, top, right, bottom);
                    } else {
                        bounds = emptyBounds;
                    }
                } else {
                    bounds = emptyBounds;
                }
                // Read again from the owner rather than from the nulled local, so stale parameters
                // still need popup coordinates here.
                TextLayoutParams parms7 = this.owner.layoutParams;
                BoxWithConstraintsHelper fieldCoordinates = parms7 != null ? parms7.getPopupResult() : null;
                if (fieldCoordinates == null) {
                    // Missing field coordinates abort kind 0 after logging.
                    Logger.error("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                // If either side is detached, the result stays LayoutBounds.Empty even when a box
                // was computed.
                if (fieldCoordinates.isAttached() && coordinates.isAttached()) {
                    long rectCenter = bounds.center();
                    // The box center is moved with coordinates.offsetBy using the field's root
                    // position. offsetRect then rebuilds a rectangle of the same size from that
                    // point.
                    emptyBounds = UiHelpers.offsetRect(coordinates.offsetBy(LayoutHelpers.getRootPosition(fieldCoordinates), rectCenter), bounds.size());
                }
                return emptyBounds;
            case 1:
                return new CursorAction(this.owner, 9);
            default:
                PackedOffset packedOffset = (PackedOffset) obj;
                // The packed offset argument is not read.
                this.owner.onPositionChanged();
                return Unit.INSTANCE;
        }
    }
}
