/*
 * Type-identified Question2 value with GUIDE_HOME as the shared instance; equality ignores state,
 * the hash is fixed, and toString returns the same name passed at construction.
 */
package app.compose2;

public final class GuideHome extends Question2 {
    public static final GuideHome GUIDE_HOME = new GuideHome("GuideHome");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GuideHome);
    }

    @Override
    public final int hashCode() {
        return -48106233;
    }

    @Override
    public final String toString() {
        return "GuideHome";
    }

    public GuideHome(String str) {
        super(str);
    }
}
