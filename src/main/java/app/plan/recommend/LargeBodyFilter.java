/*
 * Defines a body filter whose singleton has the label "LargeBody" and the key "body_type".
 * Equality depends only on the type, so any instance equals INSTANCE, and the fixed hash agrees
 * with that.
 */
package app.plan.recommend;

public final class LargeBodyFilter extends BodyFilter {
    public static final LargeBodyFilter INSTANCE = new LargeBodyFilter("LargeBody", "body_type");

    public LargeBodyFilter(String s, String s1) {
        super(s, s1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LargeBodyFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 985671807;
    }

    @Override
    public String toString() {
        return "LargeBody";
    }
}
