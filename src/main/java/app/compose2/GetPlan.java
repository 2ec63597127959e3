/*
 * Plan step whose getLabel, inherited from PlanStep, returns GetPlan; equality and the constant
 * hash depend on type alone, and GET_PLAN is the shared instance.
 */
package app.compose2;

public final class GetPlan extends PlanStep {
    public static final GetPlan GET_PLAN = new GetPlan("GetPlan");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GetPlan);
    }

    @Override
    public final int hashCode() {
        return -314977490;
    }

    @Override
    public final String toString() {
        return "GetPlan";
    }

    public GetPlan(String str) {
        super(str);
    }
}
