/*
 * PlanStep marker held in CREATING_PLAN; PlanStep hands its base the string Plan and returns its
 * own name from getLabel, so the label here is CreatingPlan, matching toString.
 */
package app.compose2;

public final class CreatingPlan extends PlanStep {
    public static final CreatingPlan CREATING_PLAN = new CreatingPlan("CreatingPlan");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CreatingPlan);
    }

    @Override
    public final int hashCode() {
        return -1332614317;
    }

    @Override
    public final String toString() {
        return "CreatingPlan";
    }

    public CreatingPlan(String str) {
        super(str);
    }
}
