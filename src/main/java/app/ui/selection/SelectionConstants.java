/*
 * Shared constants for selection handles and their animation.
 */
package app.ui.selection;

import animation.AnimationState;
import animation.AnimationVector2D;
import animation.VectorConverter;
import converter.ConverterSide;
import geometry.PackedOffset;

public abstract class SelectionConstants {
    public static final AnimationVector2D UnsetOffset = new AnimationVector2D(Float.NaN, Float.NaN);
    public static final VectorConverter HandleDrawing = new VectorConverter(new ConverterSide(1), new ConverterSide(2));
    /**
     * Packs the bits of 0.01f into both the high half (x) and the low half (y). This is the same
     * layout that SelectionHandleDefaults.subtractOneFromY reads.
     */
    public static final long MinimumSize = ((long) Float.floatToRawIntBits(0.01f) << 32) | (Float.floatToRawIntBits(0.01f) & 4294967295L);
    /**
     * An AnimationState that starts from the 0.01 by 0.01 packed value.
     */
    public static final AnimationState MinimumSelectionBox = new AnimationState(new PackedOffset(MinimumSize), 3);
}
