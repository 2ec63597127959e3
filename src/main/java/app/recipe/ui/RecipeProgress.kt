package app.recipe.ui

import M0.callComposable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.recipe.RecipeStateLike
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * A recipe's progress bar in compiled form (app.guide.ComposeLambda kind 25): it shows [shown] (the animated value,
 * which follows the state's progress) and hands a dragged value to [onChange].
 */
@Suppress("UNUSED_PARAMETER")
fun recipeProgress(state: RecipeStateLike, shown: Animatable<Float, AnimationVector1D>, onChange: (Float) -> Unit, composer: Composer, changed: Int) =
    composer.callComposable {
        Slider(value = shown.value.coerceIn(0f, 1f), onValueChange = onChange, modifier = Modifier.fillMaxWidth())
    }
