package repository

import app.boost.BoostManager
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo

/** The boosts by id (LambdaDispatcher2 kind 16, the recipe page's done click). */
object BoostRepository {
    /** The boost of [id] in BoostManager's loaded list (as WSBoostDetailFragment finds its boost), or null. */
    @JvmStatic
    fun find(id: String): BoostInfo? = BoostManager.boostListFlow.value.firstOrNull { it.boostId == id }
}
