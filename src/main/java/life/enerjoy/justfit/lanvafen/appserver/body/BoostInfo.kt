package life.enerjoy.justfit.lanvafen.appserver.body

/**
 * One card of the Boost tab: a training (BoostTraining) or a recipe set (WSBoostRecipeSet). The
 * JSON names its kind under "_boost_type" (BaseBoostItemTypeAdapterFactory reads it back).
 */
abstract class BoostInfo {
    abstract val boostId: String
    abstract val validSeconds: Long
    abstract val boostSceneType: BoostSceneType
    abstract val cardImage: String?
    abstract val subTitle: String?
    abstract val subTitleKey: String
    abstract val boostName: String?
    abstract val boostNameKey: String
    abstract val isPaused: Boolean
    abstract val isPurchased: Boolean
    abstract val isSubscribed: Boolean
    abstract val hasValidSeconds: Boolean

    /** The workout game card, which BoostManager puts first in the list. */
    val isWorkoutGame: Boolean get() = boostSceneType == BoostSceneType.MiniGame

    /** The card's id, which the Boost tab counts a shown card by (SuspendBlock kind 4). */
    fun id(): String = boostId

    /** What a card list keys a card's content by (RoomTaskFunction kind 12): its boost id, unique in the deduped list. */
    fun getContent(): String = boostId
}

/** Where a boost card shows: a plain card, or the workout game placeholder. */
enum class BoostSceneType { Normal, MiniGame }

/** The kind of a boost, written into its JSON under "_boost_type". */
enum class BoostType { Training, Recipe }
