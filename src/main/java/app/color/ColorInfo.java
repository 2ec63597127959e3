/*
 * Immutable pair of a weight and a colour, with value equality on both fields.
 */
package app.color;

public final class ColorInfo {
    public final int weight;
    public final int color;

    public ColorInfo(int weight, int color) {
        this.weight = weight;
        this.color = color;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorInfo)) {
            return false;
        }
        ColorInfo colorInfo = (ColorInfo) obj;
        if (this.weight != colorInfo.weight) {
            return false;
        }
        return this.color == colorInfo.color;
    }

    public final int hashCode() {
        // Example: weight 2 and color 5 give 5 + 2 * 31 = 67, and equal objects always hash alike.
        return Integer.hashCode(this.color) + Integer.hashCode(this.weight) * 31;
    }

    public final String toString() {
        return "ColorInfo(weight=" + this.weight + ", color=" + this.color + ")";
    }
}
