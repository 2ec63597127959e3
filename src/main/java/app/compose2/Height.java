/*
 * Question2 marker whose equals, hashCode and toString are fixed per class, so HEIGHT and any
 * other Height instance are interchangeable as keys in sets and maps.
 */
package app.compose2;

public final class Height extends Question2 {
    public static final Height HEIGHT = new Height("Height");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Height);
    }

    @Override
    public final int hashCode() {
        return -617177701;
    }

    @Override
    public final String toString() {
        return "Height";
    }

    public Height(String str) {
        super(str);
    }
}
