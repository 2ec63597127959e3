/*
 * Immutable pair of width and height in dp, with value equality, hashing and toString.
 */
package app.workout.review;

public final class WorkoutFeedbackSize {

    public final float widthDp;
    public final float heightDp;

    public WorkoutFeedbackSize(float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutFeedbackSize)) {
            return false;
        }
        WorkoutFeedbackSize other = (WorkoutFeedbackSize) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f.
        if (Float.compare(this.widthDp, other.widthDp) != 0) {
            return false;
        }
        return Float.compare(this.heightDp, other.heightDp) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is width's hash times 31 plus height's hash, with int overflow wrapping.
        int hashCode = Float.hashCode(this.widthDp) * 31;
        return Float.hashCode(this.heightDp) + hashCode;
    }

    @Override
    public final String toString() {
        // The printed label is WorkoutFeedbackComboSafetySize, e.g.
        // WorkoutFeedbackComboSafetySize(widthDp=48.0, heightDp=48.0).
        StringBuilder sb = new StringBuilder("WorkoutFeedbackComboSafetySize(widthDp=");
        sb.append(this.widthDp);
        sb.append(", heightDp=");
        sb.append(this.heightDp);
        sb.append(')');
        return sb.toString();
    }
}
