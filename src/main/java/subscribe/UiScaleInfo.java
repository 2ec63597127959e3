/*
 * Value object holding one padding scale float; getScale returns it, and equality, hash and text
 * all use that single field.
 */
package subscribe;

public final class UiScaleInfo {
    public final float paddingScale;

    public UiScaleInfo() {
        // The no-argument form gives a scale of 0.0f.
        this(0.0f);
    }

    public UiScaleInfo(float paddingScale) {
        this.paddingScale = paddingScale;
    }

    /** The scale as the pricing pages read it (ScreenLambda, ContentLambda: scaleInfo.scale): the padding scale. */
    public final float getScale() {
        return paddingScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UiScaleInfo)) return false;
        // Float.compare counts two NaN scales as equal and separates 0.0f from -0.0f.
        return Float.compare(this.paddingScale, ((UiScaleInfo) other).paddingScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.paddingScale);
    }

    @Override
    public final String toString() {
        return "UiScaleInfo(paddingScale=" + this.paddingScale + ")";
    }
}
