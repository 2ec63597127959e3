package app.screens

import life.enerjoy.justfit.lanvafen.boost.WSBoostDetailFragment

// 宿主 Fragment 提供者
class BoostDetailFragmentProvider<T>(
    private val fragment: WSBoostDetailFragment,
    private val kind: Int
) : Function0<T> {
    /**
     * What the detail page reads through its host fragment: kind 0 the boost's id (the page's lazy boostId, from the
     * KEY_BOOST_ID argument that the boost list navigates with), 1 and 2 the factory and creation extras of the
     * page's workoutViewModel, 3 its view-model store (the page's own).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (kind) {
            0 -> fragment.arguments?.getString("KEY_BOOST_ID").orEmpty()
            1 -> fragment.defaultViewModelProviderFactory
            2 -> fragment.defaultViewModelCreationExtras
            else -> fragment.viewModelStore
        } as T
    }
}
