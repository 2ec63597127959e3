/*
 * Shows one recipe's detail as a Compose screen. onCreate passes the boost id and recipe id from
 * the fragment arguments to the view model through setRecipeInfo, before any view exists.
 * onCreateView then hosts RecipeDetailScreen, which hands drawing to ComposeLambda kind 19, and
 * that reads the model through recipeViewModel.
 */
package life.enerjoy.justfit.lanvafen.recipe

import android.os.Bundle
import ui.createComposeView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.f_2
import app.fragment.TrackedFragment
import app.boost.recipe.RecipeDetailViewModel
import app.boost.recipe.setRecipeInfo
import app.compose.ComposeLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class WSRecipeDetailFragment : TrackedFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of the lazy ids needs the arguments to be set already. Missing keys
        // reach the view model as empty strings.
        viewModel.setRecipeInfo(boostId, recipeId)
    }

    private val boostId by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("KEY_BOOST_ID").orEmpty()
    }
    private val recipeId by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("KEY_RECIPE_ID").orEmpty()
    }

    /**
     * viewModels() scopes the model to this fragment, so it survives configuration changes.
     */
    private val viewModel: RecipeDetailViewModel by viewModels()

    /** The view model's Lazy, which the screen's compiled body (ComposeLambda kind 19) reads. */
    val recipeViewModel: Lazy<RecipeDetailViewModel> get() = lazyOf(viewModel)

    /** The screen: ComposeLambda kind 19 draws it for this fragment. */
    @Composable
    private fun RecipeDetailScreen() {
        ComposeLambda(this, 19).invoke(currentComposer, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return createComposeView(context) {
            RecipeDetailScreen()
        }
    }

    override fun getName2(): String {
        return "WSRecipeDetail"
    }
}
