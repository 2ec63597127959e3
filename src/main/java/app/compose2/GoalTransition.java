/*
 * Transition marker whose instances are interchangeable: equals checks only the type, hashCode is
 * constant, and toString is fixed and does not read the string given to the constructor.
 */
package app.compose2;

public final class GoalTransition extends TransitionBase {
    public static final GoalTransition GOAL_TRANSITION = new GoalTransition("GoalTransition");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GoalTransition);
    }

    @Override
    public final int hashCode() {
        return -1534630483;
    }

    @Override
    public final String toString() {
        return "GoalTransition";
    }

    public GoalTransition(String str) {
        super(str);
    }
}
