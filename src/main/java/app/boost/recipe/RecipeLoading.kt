package app.boost.recipe

import app.boost.BoostManager
import app.boost.ConfigMapTypeToken
import app.mainthread.MainThreadHelper
import json.GsonUtils

/**
 * The recipes of all recipe sets by id (Configs/Recipes.json, read once; a missing or malformed
 * file gives none). A set names its recipes by id in detail.recipesList.
 */
val recipeBook: Map<String, Recipe> by lazy {
    runCatching {
        MainThreadHelper.getMainContext().assets.open("Configs/Recipes.json").bufferedReader().use {
            GsonUtils.createGson().fromJson<Map<String, Recipe>>(it, ConfigMapTypeToken().type)
        }
    }.getOrNull().orEmpty()
}

/**
 * Loads the recipe set [boostId] of the boost list (WSRecipeSetFragment) with its recipes in the
 * set's order; an unknown set ends the loading with an error.
 */
fun RecipeStateViewModel.setRecipeSetInfo(boostId: String) {
    val recipeSet = BoostManager.findBoostById(boostId)
    _state.value = if (recipeSet == null) {
        RecipeSetUiState(boostId = boostId, isLoading = false, throwError = true)
    } else {
        val recipes = recipeSet.detail?.recipesList.orEmpty().mapNotNull { id -> recipeBook[id]?.let { RecipeWrapper(id, it) } }
        RecipeSetUiState(boostId, recipeSet, recipes, isLoading = false)
    }
}

/**
 * Loads recipe [recipeId] of the set [boostId] (WSRecipeDetailFragment); a set or recipe that is
 * not there ends the loading with an error.
 */
fun RecipeDetailViewModel.setRecipeInfo(boostId: String, recipeId: String) {
    val recipe = recipeBook[recipeId]?.takeIf { BoostManager.findBoostById(boostId) != null }
    recipeState.value = if (recipe == null) {
        RecipeDetailUiState(boostId, recipeId, isLoading = false, throwError = true)
    } else {
        RecipeDetailUiState(boostId, recipeId, recipe, isLoading = false)
    }
}
