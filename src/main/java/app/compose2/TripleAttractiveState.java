/*
 * A singleton triple-question state labelled "TripleAttractive". equals accepts any instance of
 * the class, and the constant hashCode keeps hashing consistent with that equality.
 */
package app.compose2;

public final class TripleAttractiveState extends TripleQuestionBase {
    public final static TripleAttractiveState TRIPLE_ATTRACTIVE;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TripleAttractiveState);
    }

    @Override
    public final int hashCode() {
        return -931080277;
    }

    @Override
    public final String toString() {
        return "TripleAttractive";
    }

    public TripleAttractiveState(String label3) {
        super(label3);
    }

    static {
        TRIPLE_ATTRACTIVE = new TripleAttractiveState("TripleAttractive");
    }
}
