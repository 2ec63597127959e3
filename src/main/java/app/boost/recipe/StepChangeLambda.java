/*
 * Lowers the view model's step count by one in mode 0 and raises it by one in any other mode.
 * addStep clamps the result to 1 through 99, so repeated calls stop at either end.
 */
package app.boost.recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepChangeLambda implements Function0<Unit> {
    public final int mode;
    public final RecipeDetailViewModel viewModel;

    public StepChangeLambda(RecipeDetailViewModel recipeDetailViewModel, int i) {
        this.mode = i;
        this.viewModel = recipeDetailViewModel;
    }

    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.addStep(-1);
                break;
            default:
                this.viewModel.addStep(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
