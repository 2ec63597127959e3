package callbacks

import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo

/**
 * The Boost tab's row key (account.login.ComposeLambda kind 7 keys BoostTabFragment's rows by it through
 * app.screens.ListKeyLambda): a boost's id, as the tab's rows are its BoostInfo cards (the guide's ComposeLambda 3
 * draws one). [kind] 12 is that use.
 */
class ItemKeyLambda(@JvmField val kind: Int) : Function1<Any?, Any> {
    override fun invoke(item: Any?): Any = (item as BoostInfo).boostId
}
