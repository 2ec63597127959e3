/*
 * Float range value whose equality treats every empty range alike. When start is not <=
 * endInclusive, or either bound is NaN, it equals any other empty range and hashes to -1; so 2..1
 * equals 5..3.
 */
package app.range;

public final class ClosedFloatRange {

    public final float start;

    public final float endInclusive;

    public ClosedFloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    /**
     * Unboxes both arguments, so a null Float throws NullPointerException.
     */
    public static boolean lessThanOrEqual(Float a, Float b) {
        return a.floatValue() <= b.floatValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClosedFloatRange) {
            return !(this.start <= this.endInclusive) && !(((ClosedFloatRange)other).start <= ((ClosedFloatRange)other).endInclusive) ? true : this.start == ((ClosedFloatRange)other).start && this.endInclusive == ((ClosedFloatRange)other).endInclusive;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return !(this.start <= this.endInclusive) ? -1 : Float.hashCode(this.start) * 31 + Float.hashCode(this.endInclusive);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
