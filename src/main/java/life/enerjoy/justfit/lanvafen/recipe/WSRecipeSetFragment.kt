package life.enerjoy.justfit.lanvafen.recipe

import android.os.Bundle
import ui.createComposeView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.f_2
import app.fragment.TrackedFragment
import app.boost.recipe.RecipeStateViewModel
import app.boost.recipe.setRecipeSetInfo
import app.compose.ComposeLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Shows the recipe set for one boostId.
 */
class WSRecipeSetFragment: TrackedFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the view model has the set id before the screen composes. A missing
        // id becomes an empty string.
        viewModel.setRecipeSetInfo(boostId.value)
    }

    /** The set's id, read once from the arguments; the recipe click (CallbackDispatcher kind 12) reads it too. */
    val boostId = lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("KEY_BOOST_ID").orEmpty()
    }

    /**
     * Scoped to this fragment, not shared with the activity.
     */
    private val viewModel: RecipeStateViewModel by viewModels()

    /** The view model's Lazy, which the screen's compiled body (ComposeLambda kind 20) reads. */
    val recipeSetViewModel: Lazy<RecipeStateViewModel> get() = lazyOf(viewModel)

    /** The screen: ComposeLambda kind 20 draws it for this fragment. */
    @Composable
    private fun RecipeSetScreen() {
        ComposeLambda(this, 20).invoke(currentComposer, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return createComposeView(context) {
            RecipeSetScreen()
        }
    }

    override fun getName2(): String {
        return "WSRecipeSet"
    }
}
