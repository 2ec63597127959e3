package app.boost.recipe;

import androidx.lifecycle.g0_2;

import coroutines.M_2;
import coroutines.S;
import coroutines.e0_2;

import java.util.List;


public final class RecipeDetailViewModel extends g0_2 {

    public final e0_2 recipeState;
    public final M_2 recipeStateFlow;

    public final e0_2 stepCount;
    public final M_2 stepCountFlow;

    public final e0_2 stepIndex;
    public final M_2 stepIndexFlow;

    public RecipeDetailViewModel() {
        e0_2 _recipeState = S.b(new RecipeDetailUiState(null, null, null, 23));
        this.recipeState = _recipeState;
        this.recipeStateFlow = new M_2(_recipeState);

        e0_2 _stepCount = S.b(1);
        this.stepCount = _stepCount;
        this.stepCountFlow = new M_2(_stepCount);

        // The index starts at -1, which is also the lowest value selectIndex passes as a bound.
        e0_2 _stepIndex = S.b(-1);
        this.stepIndex = _stepIndex;
        this.stepIndexFlow = new M_2(_stepIndex);
    }

    public final void addStep(int newStep) {
        e0_2 mStep = this.stepCount;
        // The new sum is run through Vb.k_2.d with 1 and 99 before it is stored. For example, 99
        // plus 1 is passed in as 100.
        Integer clampedValue = Vb.k_2.d(((Number) mStep.getValue()).intValue() + newStep, 1, 99);
        mStep.getClass();
        mStep.j(null, clampedValue);
    }

    public final void selectIndex(int newIndex) {
        // A null direction list is replaced with kotlin.collections.EmptyList.INSTANCE before the upper bound is taken from it.
        List directions = ((RecipeDetailUiState) recipeState.getValue()).recipe.getDirection();
        if (directions == null) {
            directions = kotlin.collections.EmptyList.INSTANCE;
        }
        // The bounds are -1 and y_2.i of the direction list, so the allowed range follows the
        // current recipe.
        Integer idx = Vb.k_2.d(newIndex, -1, kotlin.collections.CollectionsKt.getLastIndex(directions));
        e0_2 mIdx = this.stepIndex;
        mIdx.getClass();
        mIdx.j(null, idx);
    }
}
