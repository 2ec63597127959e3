/*
 * Transition marker whose identity is its type: equals accepts any BodyDataTransition, hashCode is
 * a constant so equal objects hash alike, and toString ignores the constructor argument and
 * returns the class name.
 */
package app.compose2;

public final class BodyDataTransition extends TransitionBase {
    public static final BodyDataTransition BODY_DATA_TRANSITION = new BodyDataTransition("BodyDataTransition");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BodyDataTransition);
    }

    @Override
    public final int hashCode() {
        return 149212486;
    }

    @Override
    public final String toString() {
        return "BodyDataTransition";
    }

    public BodyDataTransition(String str) {
        super(str);
    }
}
