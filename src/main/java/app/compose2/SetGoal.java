package app.compose2;

/**
 * The goal question: its answer is the view model's goal (cleared when the user steps back over it).
 */
public final class SetGoal extends Question2 {
    public static final SetGoal instance = new SetGoal("SetGoal");

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof SetGoal);
    }

    @Override
    public int hashCode() {
        return "SetGoal".hashCode();
    }

    @Override
    public String toString() {
        return "SetGoal";
    }

    public SetGoal(String label) { super(label); }
}
