/*
 * Sizes and the semantic tag for selection handles.
 */
package app.ui.selection;

import graphics.ShaderWriter;

public abstract class SelectionHandleDefaults {
    public static final float HandleRadius = 25;
    public static final float HandleSizeDp = 25;
    public static final ShaderWriter SelectionHandleTag = new ShaderWriter("SelectionHandleInfo");

    /**
     * Unpacks x from the high 32 bits and y from the low 32 bits, lowers y by one and repacks. For
     * example, (10f, 5f) becomes (10f, 4f), and a NaN y stays NaN.
     */
    public static final long subtractOneFromY(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 4294967295L)) - 1.0f;
        long h = Float.floatToRawIntBits(x);
        long l = Float.floatToRawIntBits(y) & 4294967295L;
        return (h << 32) | l;
    }
}
