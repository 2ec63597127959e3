/*
 * Defines a body filter whose singleton has the label "Overweight" and the key "BMI". Equality
 * depends only on the type, so any instance equals INSTANCE, and the fixed hash agrees with that.
 */
package app.plan.recommend;

public final class OverweightFilter extends BodyFilter {
    public static final OverweightFilter INSTANCE = new OverweightFilter("Overweight", "BMI");

    public OverweightFilter(String s, String s1) {
        super(s, s1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverweightFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1138056074;
    }

    @Override
    public String toString() {
        return "Overweight";
    }
}
