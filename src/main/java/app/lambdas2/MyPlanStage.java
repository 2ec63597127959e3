/*
 * Value type for one stage of a plan: its first day, its day count and its stage number, plus a
 * last day derived from them. equals and hashCode compare only the three constructor values;
 * endDayNumber follows from them, so it needs no check.
 */
package app.lambdas2;

public final class MyPlanStage {
    public final int startDayNumber;
    public final int totalDayNumber;
    public final int stage;
    public final int endDayNumber;

    public MyPlanStage(int i, int i2, int i3) {
        this.startDayNumber = i;
        this.totalDayNumber = i2;
        this.stage = i3;
        // The end is inclusive: a stage that starts on day 8 and lasts 7 days ends on day 8 + 7 -
        // 1 = 14. With 0 days, the end lands one day before the start.
        this.endDayNumber = (this.startDayNumber + this.totalDayNumber)  - 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyPlanStage)) {
            return false;
        }
        MyPlanStage myPlanStage = (MyPlanStage) obj;
        if (this.startDayNumber != myPlanStage.startDayNumber) {
            return false;
        }
        if (this.totalDayNumber != myPlanStage.totalDayNumber) {
            return false;
        }
        return this.stage == myPlanStage.stage;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the same three fields that equals compares.
        return (((Integer.hashCode(this.startDayNumber) * 31) + Integer.hashCode(this.totalDayNumber)) * 31) + Integer.hashCode(this.stage);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MyPlanStage(startDayNumber=");
        stringBuilder.append(this.startDayNumber);
        stringBuilder.append(", totalDayNumber=");
        stringBuilder.append(this.totalDayNumber);
        stringBuilder.append(", stage=");
        stringBuilder.append(this.stage);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
