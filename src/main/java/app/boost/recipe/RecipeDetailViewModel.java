package app.boost.recipe;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;


public final class RecipeDetailViewModel extends ViewModel {

    public final MutableStateFlow<RecipeDetailUiState> recipeState;
    public final StateFlow<RecipeDetailUiState> recipeStateFlow;

    public final MutableStateFlow<Integer> stepCount;
    public final StateFlow<Integer> stepCountFlow;

    public final MutableStateFlow<Integer> stepIndex;
    public final StateFlow<Integer> stepIndexFlow;

    public RecipeDetailViewModel() {
        MutableStateFlow<RecipeDetailUiState> _recipeState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new RecipeDetailUiState());
        this.recipeState = _recipeState;
        this.recipeStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(_recipeState);

        MutableStateFlow<Integer> _stepCount = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(1);
        this.stepCount = _stepCount;
        this.stepCountFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(_stepCount);

        // The index starts at -1, which is also the lowest value selectIndex passes as a bound.
        MutableStateFlow<Integer> _stepIndex = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(-1);
        this.stepIndex = _stepIndex;
        this.stepIndexFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(_stepIndex);
    }

    public final void addStep(int newStep) {
        MutableStateFlow mStep = this.stepCount;
        // The new sum is run through coerceIn with 1 and 99 before it is stored. For example, 99
        // plus 1 is passed in as 100.
        Integer clampedValue = kotlin.ranges.RangesKt.coerceIn(((Number) mStep.getValue()).intValue() + newStep, 1, 99);
        mStep.getClass();
        mStep.setValue(clampedValue);
    }

    public final void selectIndex(int newIndex) {
        // A null direction list is replaced with an empty list before the upper bound is taken from it.
        List directions = ((RecipeDetailUiState) recipeState.getValue()).getRecipe().getDirection();
        if (directions == null) {
            directions = kotlin.collections.CollectionsKt.emptyList();
        }
        // The bounds are -1 and the last index of the direction list, so the allowed range follows the
        // current recipe.
        Integer idx = kotlin.ranges.RangesKt.coerceIn(newIndex, -1, kotlin.collections.CollectionsKt.getLastIndex(directions));
        MutableStateFlow mIdx = this.stepIndex;
        mIdx.getClass();
        mIdx.setValue(idx);
    }
}
