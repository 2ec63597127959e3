/*
 * Handles a click on the row whose position is mode. Depending on that row, it moves the view
 * model's selected step index by one and then sends an event. The row one past the current count
 * moves the index forward, and the row equal to the count moves it back. Any other row returns at
 * once without moving the index or sending anything.
 */
package app.boost.recipe;

import M0.d0_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StrokeClickHandler implements Function1 {
    public final int mode;
    public final RecipeDetailViewModel viewModel;
    public final Recipe recipeSource;
    public final androidx.compose.runtime.State countState;

    public StrokeClickHandler(int i, RecipeDetailViewModel recipeDetailViewModel, Recipe recipe, androidx.compose.runtime.State mutableStateHolder) {
        this.mode = i;
        this.viewModel = recipeDetailViewModel;
        this.recipeSource = recipe;
        this.countState = mutableStateHolder;
    }

    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        RecipeDetailViewModel recipeDetailViewModel = this.viewModel;
        MutableStateFlow stepIndex = recipeDetailViewModel.stepIndex;
        androidx.compose.runtime.State countState = this.countState;
        // Example: with a count of 3 and an index of 1, the row for mode 4 selects 2 and the row
        // for mode 3 selects 0. selectIndex then clamps the index to between -1 and the last
        // direction index.
        if (((Number) countState.getValue()).intValue() + 1 == this.mode) {
            recipeDetailViewModel.selectIndex(((Number) stepIndex.getValue()).intValue() + 1);
        } else if (((Number) countState.getValue()).intValue() == this.mode) {
            recipeDetailViewModel.selectIndex(((Number) stepIndex.getValue()).intValue() - 1);
        } else {
            return Unit.INSTANCE;
        }
        Recipe recipe = this.recipeSource;
        String name = recipe.getName();
        // A null recipe name is sent as an empty string. The name goes out with the event name
        // "Boost_Recipe_Stroke_Click", and the message is passed on through i3.b_2.A().
        Map mutableMapOf = k3.d_2.s("Recipe_Name", name == null ? "" : name, "Boost_Recipe_Stroke_Click", "name");
        String message = d0_2.h("Boost_Recipe_Stroke_Click", mutableMapOf != null ? kotlin.collections.MapsKt.toMutableMap(mutableMapOf) : new LinkedHashMap<>(), "event: ", "Boost_Recipe_Stroke_Click", "message");
        i3.b_2.A().a.b(message);
        return Unit.INSTANCE;
    }
}
