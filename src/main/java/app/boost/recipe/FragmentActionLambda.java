package app.boost.recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.lanvafen.recipe.WSRecipeDetailFragment;

public final class FragmentActionLambda implements Function0 {
    public final int mode;
    public final WSRecipeDetailFragment fragment;

    public FragmentActionLambda(WSRecipeDetailFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 pops back to a specific id (inclusive). Every other mode pops the back stack once instead.
        switch (this.mode) {
            case 0:
                r6.l_2.k(this.fragment).popBackStack(2131361849, true);
                break;
            default:
                r6.l_2.k(this.fragment).popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
