/*
 * Immutable rectangle of position and size, with equality, hashing and toString over all four
 * floats.
 */
package app.workout.review;

public final class RestFrame {

    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public RestFrame (float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestFrame)) {
            return false;
        }
        RestFrame rectF = (RestFrame) obj;
        // Float.compare makes NaN equal to itself and 0.0f unequal to -0.0f, so a frame at x =
        // -0.0 differs from one at x = 0.0.
        if (Float.compare(this.x, rectF.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, rectF.y) != 0) {
            return false;
        }
        if (Float.compare(this.width, rectF.width) != 0) {
            return false;
        }
        return Float.compare(this.height, rectF.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Order is x, y, width, height: x's hash times 31, then y and width through i_2.c with 31,
        // then height's hash added.
        int hashCode = Float.hashCode(this.x) * 31;
        int result = com.appsflyer.internal.i_2.c(this.y, hashCode, 31);
        result = com.appsflyer.internal.i_2.c(this.width, result, 31);
        return Float.hashCode(this.height) + result;
    }

    @Override
    public final String toString() {
        // Prints e.g. RestFrame(x=0.0, y=0.0, width=10.0, height=5.0).
        StringBuilder sb = new StringBuilder("RestFrame(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(')');
        return sb.toString();
    }
}
