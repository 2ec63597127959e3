/*
 * A singleton Question2 state built with the label "Weight". Any WeightState equals another, and
 * the fixed hashCode matches that equality.
 */
package app.compose2;

public final class WeightState extends Question2 {
    public final static WeightState WEIGHT;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof WeightState);
    }

    @Override
    public final int hashCode() {
        return -187740436;
    }

    @Override
    public final String toString() {
        return "Weight";
    }

    public WeightState(String label) {
        super(label);
    }

    static {
        WEIGHT = new WeightState("Weight");
    }
}
