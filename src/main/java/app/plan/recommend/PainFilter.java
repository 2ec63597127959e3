/*
 * Defines a body filter whose singleton has the label "Pain" and the key "pain_areas". Equality
 * depends only on the type, so any instance equals INSTANCE, and the constant hash matches.
 */
package app.plan.recommend;

public final class PainFilter extends BodyFilter {
    public static final PainFilter INSTANCE = new PainFilter("Pain", "pain_areas");

    public PainFilter(String s, String s1) {
        super(s, s1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PainFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1442253676;
    }

    @Override
    public String toString() {
        return "Pain";
    }
}
