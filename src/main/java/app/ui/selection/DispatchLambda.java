/*
 * One Function2 type that replays one of four composable calls, picked by kind. Each call receives
 * the stored first and second objects, the boolean index, the Composer given to invoke, and the
 * stored changed flags with bit 0 set through ComposeRuntime.updateChangedFlags. The two typed
 * constructors fix kind at 0 or 2. The general constructor accepts any kind and relies on the
 * caller to pass first and second of the types that kind's branch casts to.
 */
package app.ui.selection;

import java.time.LocalDate;

import app.exercise.CalendarScreen;
import handles.SelectionHandles;
import app.helpers2.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.settings4.ProfileViewModel;
import app.workout.review.RestCanvas;
import app.workout.review.WorkoutReviewComposables;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import shape.BoxShape;

public final class DispatchLambda implements Function2 {
    public final int changed;
    public final Object first;
    public final boolean index;
    public final int kind;
    public final Object second;

    /**
     * Kind 0: first is the BoxShape and second is the TextFieldState, both handed to
     * SelectionHandles.TextSelectionHandle.
     */
    public DispatchLambda(boolean index, BoxShape boxShape, TextFieldState textFieldState, int changed) {
        this.kind = 0;
        this.index = index;
        this.first = boxShape;
        this.second = textFieldState;
        this.changed = changed;
    }

    /**
     * Kind 2: first is the Function0 and second is the ProfileViewModel, both handed to
     * AppHelpers.GaugeIndicator.
     */
    public DispatchLambda(boolean index, Function0 function0, ProfileViewModel profileViewModel, int changed) {
        this.kind = 2;
        this.index = index;
        this.first = function0;
        this.second = profileViewModel;
        this.changed = changed;
    }

    /**
     * Used for kind 1, which needs a Modifier and a LocalDate, and for the fallback branch, which
     * needs a RestCanvas and a String. Mismatched types fail with ClassCastException only when
     * invoke runs, not here.
     */
    public DispatchLambda(Object first, Object second, boolean index, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0, 1 or 2 falls to the default branch, so 3 and negative values both
        // reach ReviewContent.
        switch (this.kind) {
            case 0:
                BoxShape boxShape = (BoxShape) this.first;
                TextFieldState textFieldState = (TextFieldState) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean index = this.index;
                int changedFlags = this.changed;
                // For example, stored changed 6 is passed on as 7 before the update.
                int updatedFlags = ComposeRuntime.updateChangedFlags(changedFlags | 1);
                // The boolean index goes first here and in GaugeIndicator, but third in
                // ToneDateCell and ReviewContent.
                SelectionHandles.TextSelectionHandle(index, boxShape, textFieldState, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.first;
                LocalDate localDate = (LocalDate) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean index2 = this.index;
                int changedFlags2 = this.changed;
                int updatedFlags2 = ComposeRuntime.updateChangedFlags(changedFlags2 | 1);
                CalendarScreen.ToneDateCell(modifier2, localDate, index2, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                Function0 function0 = (Function0) this.first;
                ProfileViewModel profileViewModel = (ProfileViewModel) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean index3 = this.index;
                int changedFlags3 = this.changed;
                int updatedFlags3 = ComposeRuntime.updateChangedFlags(changedFlags3 | 1);
                AppHelpers.GaugeIndicator(index3, function0, profileViewModel, composer3, updatedFlags3);
                return Unit.INSTANCE;
            default:
                RestCanvas restCanvas = (RestCanvas) this.first;
                String text = (String) this.second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean index4 = this.index;
                int changedFlags4 = this.changed;
                int updatedFlags4 = ComposeRuntime.updateChangedFlags(changedFlags4 | 1);
                WorkoutReviewComposables.ReviewContent(restCanvas, text, index4, composer4, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
