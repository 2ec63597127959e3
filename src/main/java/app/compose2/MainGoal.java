/*
 * Question2 marker: MAIN_GOAL is built with the name MainGoal, and every MainGoal equals every
 * other and reports the same hash.
 */
package app.compose2;

public final class MainGoal extends Question2 {
    public static final MainGoal MAIN_GOAL = new MainGoal("MainGoal");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MainGoal);
    }

    @Override
    public final int hashCode() {
        return 472265696;
    }

    @Override
    public final String toString() {
        return "MainGoal";
    }

    public MainGoal(String str) {
        super(str);
    }
}
