/*
 * Immutable value holding a canvas's size, scale, offset and landscape flag, with field-by-field
 * equality, hashing and a readable toString.
 */
package app.workout.review;

public final class RestCanvas {
    public final float width;
    public final float height;
    public final float scale;
    public final float offsetX;
    public final float offsetY;
    public final boolean landscape;

    /**
     * Arguments are stored in order width, height, scale, offsetX, offsetY, landscape, with no
     * checks.
     */
    public RestCanvas(float f, float f2, float f3, float f4, float f5, boolean z) {
        this.width = f;
        this.height = f2;
        this.scale = f3;
        this.offsetX = f4;
        this.offsetY = f5;
        this.landscape = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestCanvas)) {
            return false;
        }
        RestCanvas other = (RestCanvas) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. Two
        // canvases that differ only in the sign of a zero width are unequal.
        if (Float.compare(this.width, other.width) != 0) {
            return false;
        }
        if (Float.compare(this.height, other.height) != 0) {
            return false;
        }
        if (Float.compare(this.scale, other.scale) != 0) {
            return false;
        }
        if (Float.compare(this.offsetX, other.offsetX) != 0) {
            return false;
        }
        if (Float.compare(this.offsetY, other.offsetY) != 0) {
            return false;
        }
        // The first differing field ends the comparison; landscape is checked last.
        return this.landscape == other.landscape;
    }

    @Override
    public final int hashCode() {
        // Width's hash is multiplied by 31, and height, scale, offsetX and offsetY go through
        // i_2.c with 31 in that order. Landscape's hash is added last.
        int hashCode = Float.hashCode(this.width) * 31;
        int result = com.appsflyer.internal.i_2.c(this.height, hashCode, 31);
        result = com.appsflyer.internal.i_2.c(this.scale, result, 31);
        result = com.appsflyer.internal.i_2.c(this.offsetX, result, 31);
        result = com.appsflyer.internal.i_2.c(this.offsetY, result, 31);
        return Boolean.hashCode(this.landscape) + result;
    }

    @Override
    public final String toString() {
        // Gives e.g. RestCanvas(width=1.0, height=2.0, scale=1.0, offsetX=0.0, offsetY=0.0,
        // landscape=false).
        StringBuilder sb = new StringBuilder("RestCanvas(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", offsetX=");
        sb.append(this.offsetX);
        sb.append(", offsetY=");
        sb.append(this.offsetY);
        sb.append(", landscape=");
        sb.append(this.landscape);
        sb.append(')');
        return sb.toString();
    }
}
