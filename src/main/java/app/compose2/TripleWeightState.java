/*
 * A singleton triple-question state labelled "TripleWeight". Equality holds for any instance of
 * the class, and the constant hashCode stays consistent with it.
 */
package app.compose2;

public final class TripleWeightState extends TripleQuestionBase {
    public final static TripleWeightState TRIPLE_WEIGHT;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TripleWeightState);
    }

    @Override
    public final int hashCode() {
        return 803967980;
    }

    @Override
    public final String toString() {
        return "TripleWeight";
    }

    public TripleWeightState(String label3) {
        super(label3);
    }

    static {
        TRIPLE_WEIGHT = new TripleWeightState("TripleWeight");
    }
}
