package app.util4

import app.billing2.ValueHolder

/**
 * Holds a key string under its module's tag, as SyncDataMerger merges each module's fields: mode 5 keys are the plan's
 * (JFPlan: its progress, streak, challenge and activity-template fields), mode 3 the achievements' (AchievementData:
 * login days, badge progress), the others the user info's; [isReady] is true for the "AccountModuleAllKey" key.
 */
class UserInfoKey() : ValueHolder {
  private var key: String? = null
  private var mode = 0

  constructor(k: String?, mode: Int) : this() {
    // Only mode 3 accepts a missing key.
    if (mode != 3 && k == null) throw NullPointerException("Parameter specified as non-null is null: parameter k")
    key = k
    this.mode = mode
  }

  override fun getValue(): String? = key

  override fun getTag(): String = when (mode) {
    5 -> "JFPlan"
    3 -> "AchievementData"
    else -> "JFUserInfo"
  }

  /**
   * Readiness needs this exact key, so a null or any other value is never ready.
   */
  override fun isReady(): Boolean = key == "AccountModuleAllKey"
}
