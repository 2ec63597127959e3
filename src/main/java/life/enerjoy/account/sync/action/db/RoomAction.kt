package life.enerjoy.account.sync.action.db

/**
 * Holds one sync action's type, related ID, operation code, payload, version and delete-all flag.
 */
data class RoomAction(
  var actionID: Int = 0,
  var actionType:String?,
  var relatedID:String?,
  var operationType:Int,
  var actionData:String?,
  var version:Int = 1,
  // 是否全量删除。
  var deleteAll: Int = 0
)
