/*
 * Function0 that returns an entry from AnalyticsHolder.registry. classId 0 to 2 look up
 * AccountLogin, and 3, any larger value or a negative value looks up WorkoutViewModel. The lookup
 * runs on every invoke, so the result reflects the registry at call time.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import app.dispatch6.AnalyticsHolder;

public final class ViewModelLookup implements Function0 {
    public final int classId;

    public ViewModelLookup(int actionId) {
        this.classId = actionId;
    }

    public final Object invoke() {
        switch (classId) {
            case 0:
                return AnalyticsHolder.registry.lookup("AccountLogin").value();
            case 1:
                return AnalyticsHolder.registry.lookup("AccountLogin").value();
            case 2:
                return AnalyticsHolder.registry.lookup("AccountLogin").value();
            case 3:
                return AnalyticsHolder.registry.lookup("WorkoutViewModel").value();
            case 4:
                return AnalyticsHolder.registry.lookup("WorkoutViewModel").value();
            default:
                return AnalyticsHolder.registry.lookup("WorkoutViewModel").value();
        }
    }
}
