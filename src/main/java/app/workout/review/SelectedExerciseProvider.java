/*
 * Answers two questions about one feedback type's selection animation, chosen by tag. Tag 0
 * returns whether the type is selected and its progress is above zero. Any other tag returns the
 * progress as a float when the type is selected, and 0 otherwise. For example, if selected equals
 * target and progress is 0.4, the results are true and 0.4; if another type is selected, they are
 * false and 0.
 */
package app.workout.review;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.Animatable;
import workout2.FeedbackType;

public final class SelectedExerciseProvider implements Function0 {
    public final int tag;
    public final FeedbackType target;
    public final Animatable progress;
    public final MutableState selected;

    public SelectedExerciseProvider(FeedbackType target, Animatable progress, MutableState selected, int tag) {
        this.tag = tag;
        this.target = target;
        this.progress = progress;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                return (FeedbackType) this.selected.getValue() == this.target && ((Number) this.progress.getValue()).floatValue() > 0.0f;
            default:
                // progress only counts for the currently selected type
                return (FeedbackType) this.selected.getValue() == this.target ? ((Number) this.progress.getValue()).floatValue() : 0.0f;
        }
    }
}
