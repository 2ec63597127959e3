/*
 * Question2 marker exposed as GOAL_WEIGHT; any two GoalWeight objects are equal and share one
 * constant hash, and toString returns GoalWeight regardless of constructor input.
 */
package app.compose2;

public final class GoalWeight extends Question2 {
    public static final GoalWeight GOAL_WEIGHT = new GoalWeight("GoalWeight");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GoalWeight);
    }

    @Override
    public final int hashCode() {
        return 2136770015;
    }

    @Override
    public final String toString() {
        return "GoalWeight";
    }

    public GoalWeight(String str) {
        super(str);
    }
}
