/*
 * VariantQuestion value built with the name GoalCurve1 and the int 1; equals matches any
 * GoalCurveOne, the hash is a constant, and toString returns the name string.
 */
package app.compose2;

public final class GoalCurveOne extends VariantQuestion {
    public static final GoalCurveOne GOAL_CURVE_ONE = new GoalCurveOne("GoalCurve1", 1);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GoalCurveOne);
    }

    @Override
    public final int hashCode() {
        return -870876357;
    }

    @Override
    public final String toString() {
        return "GoalCurve1";
    }

    public GoalCurveOne(String str, int i) {
        super(str, i);
    }
}
