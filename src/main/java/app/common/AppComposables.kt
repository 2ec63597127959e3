package app.common

import androidx.compose.runtime.Composer
import app.ui2.StringResources

/**
 * Composable helpers that the merged page lambdas call in compiled form (LambdaDispatcher kind 17's card titles):
 * localizedString(id, changed, composer) is the string resource of [id] (StringResources.stringResource).
 */
object AppComposables {
    @JvmStatic
    fun localizedString(id: Int, changed: Int, composer: Composer): String = StringResources.stringResource(id, changed, composer)
}
