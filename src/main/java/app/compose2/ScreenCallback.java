/*
 * A two-way callback: index 0 calls finish(true) on the view model, and any other index posts Unit
 * to its closeEvent LiveData. Both paths return Unit.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.background.OnboardingViewModel;

public final class ScreenCallback implements Function0 {
    public final OnboardingViewModel screen;
    public final int index;

    public ScreenCallback(OnboardingViewModel screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                screen.finish(true);
                return Unit.INSTANCE;
            default: {
                androidx.lifecycle.MutableLiveData event = screen.closeEvent;
                Unit unit = Unit.INSTANCE;
                // LiveData.setValue must be called on the main thread, so this callback has to run
                // there.
                event.setValue(unit);
                return unit;
            }
        }
    }
}
