package app.boost.recipe

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp

/**
 * The ingredients section's outline: corner radius and stroke in dp, and its colour (the ink at 10%) as the drawers take
 * it, a packed Compose colour (Color.value: ARGB 0x1A120C3A in the high half, colour space 0, sRGB, in the low bits).
 */
private const val SECTION_CORNER = 12f
private const val SECTION_STROKE = 1f
private const val SECTION_COLOR = 0x1A120C3A00000000L

/**
 * The recipe detail's list (showSummaryScreen): the picture, calories and prep time, the nutrition
 * shares, the ingredients for the chosen [servings] inside an outlined section (the stepper row on
 * top, one row per ingredient, a closing row), then the steps, those up to [currentStep] marked
 * done; tapping the next step marks it, tapping the last marked one unmarks it. The three section
 * headers are ComposeSlotBlock's rows 21 to 23, in that order.
 */
fun LazyListScope.recipeSummaryItems(
    recipe: Recipe,
    recipeKey: String,
    viewModel: RecipeDetailViewModel,
    servings: State<Int>,
    currentStep: State<Int>,
) {
    val headerModifier = Modifier.padding(start = 20.dp, top = 37.dp, end = 20.dp)
    item(key = "image") { SummaryRowContent(recipe, 1).invoke(this) }
    item(key = "stats") { SummaryRowContent(recipe, 2).invoke(this) }
    item(key = "nutrition_header") { showSectionHeader(2131231757, 2131952225, headerModifier) }
    item(key = "nutrition") { SummaryRowContent(recipe, 0).invoke(this) }
    item(key = "ingredients_header") { showSectionHeader(2131231754, 2131952145, headerModifier) }
    item(key = "servings") { QuantityRowContent(SECTION_CORNER, SECTION_COLOR, SECTION_STROKE, viewModel, servings).invoke(this) }
    val ingredients = recipe.ingredients.orEmpty()
    items(ingredients.size, key = { "ingredient_$it" }) { index ->
        val ingredient = ingredients[index]
        val outline = remember { EdgeLineDrawer(SECTION_STROKE, SECTION_COLOR) }
        showIngredientAmount(
            ingredient.name.orEmpty(),
            ingredient.quantity * servings.value,
            ingredient.unit.orEmpty(),
            Modifier.padding(horizontal = 20.dp).fillMaxWidth().drawWithContent { outline(this) }
                .padding(start = 18.dp, top = 14.dp, end = 18.dp),
        )
    }
    item(key = "ingredients_end") { SpacerRowContent(SECTION_CORNER, SECTION_STROKE, SECTION_COLOR).invoke(this) }
    item(key = "steps_header") { showSectionHeader(2131231752, 2131951783, headerModifier) }
    itemsIndexed(recipe.direction.orEmpty(), key = { index, _ -> "step_$index" }) { index, step ->
        showStepItem(
            index,
            "fnnf_service=$step",
            step,
            index <= currentStep.value,
            Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
            remember(recipe) { StrokeClickHandler(index, viewModel, recipe, currentStep) as (Int) -> Unit },
        )
    }
}
