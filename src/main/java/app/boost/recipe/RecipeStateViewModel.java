package app.boost.recipe;

import androidx.lifecycle.g0_2;

import coroutines.M_2;
import coroutines.S;
import coroutines.e0_2;

public final class RecipeStateViewModel extends g0_2 {
    public final e0_2 _state = S.b(new RecipeSetUiState(null, null, null, 23));
    /**
     * The state field is built around _state, so both start from the same single RecipeSetUiState.
     */
    public final M_2 state = new M_2(_state);
}
