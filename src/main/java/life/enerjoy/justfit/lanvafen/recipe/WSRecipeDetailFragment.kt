package life.enerjoy.justfit.lanvafen.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.f_2
import app.fragment.TrackedFragment
import app.boost.recipe.RecipeDetailViewModel

/**
 * Shows one recipe picked by boostId and recipeId.
 */
class WSRecipeDetailFragment : TrackedFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids are read lazily here, after arguments are attached, so their declaration below
        // is fine. Missing ids become empty strings.
        viewModel.setRecipeInfo(boostId, recipeId)
    }

    private val boostId by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("boostId").orEmpty()
    }
    private val recipeId by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("recipeId").orEmpty()
    }

    /**
     * Scoped to this fragment, so each instance keeps its own recipe state.
     */
    private val viewModel: RecipeDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return f_2.s(context) {
            RecipeDetailScreen()
        }
    }

    override fun getScreenName(): String {
        return "WSRecipeDetail"
    }
}
