package account.login

import M0.callComposable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.loader.DownloadRequest
import app.screens.BoostTabFragment
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import life.enerjoy.justfit.module.settings.lang.LanguageChooseFragment

/**
 * The item content of two lists that ComposeLambda builds (scope, index, composer, changed), where the first commit
 * named app.screens.ListItemLambda, whose variants 0/1 are other lists' rows (a server body's and a service picker's):
 * kind 0 is a Boost tab card (kind 7: BoostTabFragment.boostContent of the BoostInfo at the index), kind 1 a language
 * option of the language page (kind 23: as LanguageChooseFragment's own list, the row is selected while it is the
 * state's value, and a tap selects it).
 */
class AccountListItem(
    @JvmField val items: List<*>,
    @JvmField val fragment: Any?,
    @JvmField val selectedState: State<*>,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        val c = composer as Composer
        if (kind == 0) {
            (fragment as BoostTabFragment).boostContent(item as BoostInfo, Modifier.fillMaxWidth().padding(16.dp, 8.dp), c, 0)
        } else {
            val page = fragment as LanguageChooseFragment
            val selected = selectedState as MutableState<Any?>
            c.callComposable {
                page.languageOption(request = item as DownloadRequest, selected = selected.value == item, onClick = { selected.value = item })
            }
        }
        return Unit
    }
}
