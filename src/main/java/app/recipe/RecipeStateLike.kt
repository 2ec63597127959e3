package app.recipe

/** A recipe page's state as app.guide.ComposeLambda kind 25 hands it to recipeProgress (which reads no member of it). */
interface RecipeStateLike
