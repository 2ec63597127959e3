/*
 * Posts Unit to the view model's pending states at most once per 700 ms window, using the view
 * model's last-emit time as the shared state. Every kind takes the same path.
 */
package app.ui.workout;

import app.workout4.WorkoutSelectViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledClickAction implements Function0 {

    public final int kind;
    public final WorkoutSelectViewModel controller;

    public ThrottledClickAction(WorkoutSelectViewModel controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WorkoutSelectViewModel controller = this.controller;
                long now = System.currentTimeMillis();
                // Repeated clicks within 700 ms are ignored
                if (Math.abs(now - controller.getLastEmitMillis()) > 700L) {
                    controller.setLastEmitMillis(now);
                    controller.getPendingStates().postValue(Unit.INSTANCE);
                }

                return Unit.INSTANCE;
            }
            default: {
                WorkoutSelectViewModel controller = this.controller;
                long now = System.currentTimeMillis();
                if (Math.abs(now - controller.getLastEmitMillis()) > 700L) {
                    controller.setLastEmitMillis(now);
                    controller.getPendingStates().postValue(Unit.INSTANCE);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
