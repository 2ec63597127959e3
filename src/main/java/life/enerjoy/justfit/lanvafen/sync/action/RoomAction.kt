package life.enerjoy.justfit.lanvafen.sync.action

/**
 * One action row; every field is non-null, so each column needs a value.
 */
data class RoomAction (

    val actionID: Int,

    val actionType: String,

    val relatedID: String,

    val operationType: Int,

    val actionData: String,

    val version: Int,

    val deleteAll: Int,

    )
