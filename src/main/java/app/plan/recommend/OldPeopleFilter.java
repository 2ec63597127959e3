/*
 * Defines a body filter whose singleton has the label "OldPeople" and the key "age". Equality
 * depends only on the type, so any instance equals INSTANCE, and the fixed hash agrees with that.
 */
package app.plan.recommend;

public final class OldPeopleFilter extends BodyFilter {
    public static final OldPeopleFilter INSTANCE = new OldPeopleFilter("OldPeople", "age");

    public OldPeopleFilter(String s, String s1) {
        super(s, s1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OldPeopleFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1652041880;
    }

    @Override
    public String toString() {
        return "OldPeople";
    }
}
