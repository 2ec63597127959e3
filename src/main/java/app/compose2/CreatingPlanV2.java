/*
 * Plan step kept apart from CreatingPlan because equals checks only its own final type; getLabel
 * through PlanStep yields CreatingPlanV2, while the base constructor receives Plan.
 */
package app.compose2;

public final class CreatingPlanV2 extends PlanStep {
    public static final CreatingPlanV2 CREATING_PLAN_V2 = new CreatingPlanV2("CreatingPlanV2");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CreatingPlanV2);
    }

    @Override
    public final int hashCode() {
        return -742101713;
    }

    @Override
    public final String toString() {
        return "CreatingPlanV2";
    }

    public CreatingPlanV2(String str) {
        super(str);
    }
}
