package recipe

/** A recipe boost on the Boost tab (ActionDispatcher 5 opens its recipe set): app.boost.recipe.RecipeSet, the BoostInfo that is not a training. */
typealias RecipeBoost = app.boost.recipe.RecipeSet
