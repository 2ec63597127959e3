package app.util8

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/** Dimension resources read in a composable (LanguageChooseFragment's list padding). */
object DimenResources {
    @Composable
    fun dimen(id: Int): Dp = dimensionResource(id)
}
