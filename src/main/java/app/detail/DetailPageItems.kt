package app.detail

import account.AccountManager
import account.LoginState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model.AccountInfoData
import app.model.PathInfoData
import kotlinx.coroutines.delay
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

/**
 * The path header's list (app.anim.showHeader): the detail page's content (DetailContent) for [page] and [pathInfo],
 * shown at once when signed in; [expanded] turns true once its staggered entrance (1600 ms) is over, which lets the list
 * scroll. [config] and [accountInfo] are the page's, held for it.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.detailPageItems(
    page: PathConfig.OnboardingControl.OnboardingDetailPage,
    pathInfo: PathInfoData,
    expanded: MutableState<Boolean>,
    config: PathConfig,
    accountInfo: AccountInfoData,
) {
    item {
        val isLogin = AccountManager.loginStatus.value == LoginState.Login
        DetailContent(Modifier, page, isLogin, pathInfo)
        LaunchedEffect(Unit) {
            if (!isLogin) delay(1600)
            expanded.value = true
        }
    }
}
