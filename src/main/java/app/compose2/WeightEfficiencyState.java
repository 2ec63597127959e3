/*
 * A singleton Question2 state whose label "WeightEfficiency" goes straight to the Question2
 * constructor. equals accepts any instance of the class, and the constant hashCode keeps hashing
 * consistent with that.
 */
package app.compose2;

public final class WeightEfficiencyState extends Question2 {
    public final static WeightEfficiencyState WEIGHT_EFFICIENCY;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof WeightEfficiencyState);
    }

    @Override
    public final int hashCode() {
        return 527923829;
    }

    @Override
    public final String toString() {
        return "WeightEfficiency";
    }

    public WeightEfficiencyState(String label) {
        super(label);
    }

    static {
        WEIGHT_EFFICIENCY = new WeightEfficiencyState("WeightEfficiency");
    }
}
