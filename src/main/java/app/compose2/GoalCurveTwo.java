/*
 * Counterpart of GoalCurveOne that passes the same int 1 but the name GoalCurve2; the two never
 * compare equal, because each equals accepts only its own class.
 */
package app.compose2;

public final class GoalCurveTwo extends VariantQuestion {
    public static final GoalCurveTwo GOAL_CURVE_TWO = new GoalCurveTwo("GoalCurve2", 1);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GoalCurveTwo);
    }

    @Override
    public final int hashCode() {
        return -870876356;
    }

    @Override
    public final String toString() {
        return "GoalCurve2";
    }

    public GoalCurveTwo(String str, int i) {
        super(str, i);
    }
}
