/*
 * Two named constants for which plan start page to show, finished or future, each carrying a name
 * and an ordinal.
 */
package app.lambdas2;

public final class MyPlanStartType extends MyPlanEnumBase {
    public static final MyPlanStartType startFinished = new MyPlanStartType("StartFinishedPlan", 0);
    public static final MyPlanStartType startFuture = new MyPlanStartType("StartFuturePlan", 0);

    public MyPlanStartType(String name, int ordinal) {
        super(name, ordinal);
    }
}
