/*
 * Compose content lambda for WorkoutListFragment that draws the workout list screen. On each
 * composition that is not skipped it sets the ComposeView's composition strategy and builds a
 * composed modifier. It then reads the workout id and type from the fragment's arguments. Finally
 * it passes these and both view models to WorkoutListScreen.
 */
package life.enerjoy.justfit.module.workout.home;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.platform.e1_2$a;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import screen.WorkoutListScreenKt;

import v.a1_2;

import workoutlist.WorkoutListViewModel;

public final class ComposeContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final ComposeView $this_apply;
    public final WorkoutListFragment this$0;

    public ComposeContent(ComposeView $receiver, WorkoutListFragment fragment) {
        super(2);
        this.$this_apply = $receiver;
        this.this$0 = fragment;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the masked change flags equal 2 and the composer reports it may skip, the whole
        // group is skipped and the screen is not recomposed.
        if ((changed.intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The strategy is set again on every composition that is not skipped.
            this.$this_apply.setViewCompositionStrategy(ViewCompositionStrategy.a_2.a);
            Modifier modifier = ComposedModifierKt.composed(Modifier.Companion, e1_2$a.C, new a1_2());
            Fragment fragment = this.this$0;
            int defaultWorkoutType = WorkoutListFragment.DEFAULT_WORKOUT_TYPE;
            Bundle arguments = fragment.getArguments();
            String string;
            // Missing arguments and a missing key both end up as an empty id, e.g. a fragment
            // created with no Bundle passes "" to the screen.
            if (arguments != null) {
                string = arguments.getString("KEY_WORKOUT_ID");
            } else {
                string = null;
            }
            String workoutId = string == null ? "" : string;
            Bundle arguments1 = this.this$0.getArguments();
            // Bundle.getInt returns 0 for a missing key, so with no arguments, or no type entry,
            // the type is 0.
            int workoutType = arguments1 != null ? arguments1.getInt("KEY_WORKOUT_TYPE") : 0;
            // getValue creates the fragment-scoped list view model on first access, so the first
            // composition may construct it.
            WorkoutListViewModel listViewModel = (WorkoutListViewModel) this.this$0.listViewModel.getValue();
            WorkoutListScreenKt.WorkoutListScreen(modifier, workoutId, workoutType, this.this$0.getHomeViewModel(),
                    listViewModel, composer, 36864, 0);
        }
        return Unit.INSTANCE;
    }
}
