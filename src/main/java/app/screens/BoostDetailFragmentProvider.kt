package app.screens

import life.enerjoy.justfit.lanvafen.boost.WSBoostDetailFragment

// 宿主 Fragment 提供者
class BoostDetailFragmentProvider(
    private val fragment: WSBoostDetailFragment,
    private val kind: Int
) : Function0<WSBoostDetailFragment> {
    /**
     * Every kind returns the same host fragment passed in.
     */
    override fun invoke(): WSBoostDetailFragment {
        return when (kind) {
            0 -> fragment
            else -> fragment
        }
    }
}
