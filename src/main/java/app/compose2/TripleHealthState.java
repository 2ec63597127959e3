/*
 * A singleton triple-question state labelled "TripleHealth". Any TripleHealthState equals another,
 * and the fixed hashCode matches that class-based equality.
 */
package app.compose2;

public final class TripleHealthState extends TripleQuestionBase {
    public final static TripleHealthState TRIPLE_HEALTH;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TripleHealthState);
    }

    @Override
    public final int hashCode() {
        return 374297552;
    }

    @Override
    public final String toString() {
        return "TripleHealth";
    }

    public TripleHealthState(String label3) {
        super(label3);
    }

    static {
        TRIPLE_HEALTH = new TripleHealthState("TripleHealth");
    }
}
