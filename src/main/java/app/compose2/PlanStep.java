/*
 * Gives the parent the fixed string Plan, while getLabel returns each step's own name.
 */
package app.compose2;

public abstract class PlanStep extends Question2 {
    public final String planName;

    public PlanStep(String str) {
        super("Plan");
        this.planName = str;
    }

    @Override
    public final String getLabel() {
        return this.planName;
    }
}
