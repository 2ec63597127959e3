// Library name: Compose runtime's DisposableEffectResult under the name app.workout2.ClickHandler implements (the empty
// onDispose that app.database.dao.MultiCaseLambda kind 15 returns from its effect): onClick is its dispose.
package app.runtime

import androidx.compose.runtime.DisposableEffectResult

interface ClickListener : DisposableEffectResult {
    fun onClick()

    override fun dispose() = onClick()
}
