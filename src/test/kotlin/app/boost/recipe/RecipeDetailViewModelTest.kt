/*
 * Tests that RecipeDetailViewModel clamps its inputs. The step count stays between 1 and 99. The
 * selected direction index stays between -1 and the last index of the current recipe's directions.
 */
package app.boost.recipe

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecipeDetailViewModelTest {
    @Test
    fun servingsAndStepStayInRange() {
        val viewModel = RecipeDetailViewModel()
        // Adding 200 to the count stops at 99.
        viewModel.addStep(200)
        assertEquals(99, viewModel.stepCountFlow.value)
        // Subtracting 500 stops at 1, not at zero or below.
        viewModel.addStep(-500)
        assertEquals(1, viewModel.stepCountFlow.value)

        viewModel.recipeState.value = RecipeDetailUiState(recipe = Recipe(direction = listOf("Boil", "Drain", "Serve")))
        // The recipe has three directions, so 7 is clamped to the last index, 2.
        viewModel.selectIndex(7)
        assertEquals(2, viewModel.stepIndexFlow.value)
        // Below the range, the index settles at -1.
        viewModel.selectIndex(-3)
        assertEquals(-1, viewModel.stepIndexFlow.value)
    }
}
