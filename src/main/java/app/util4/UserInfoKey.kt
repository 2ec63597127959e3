package app.util4

import app.billing2.ValueHolder

/**
 * Holds a key string under a fixed tag; [isReady] is true for the "AccountModuleAllKey" key.
 */
class UserInfoKey() : ValueHolder {
  private var key: String? = null

  constructor(k: String?, mode: Int) : this() {
    // Only mode 3 accepts a missing key.
    if (mode != 3 && k == null) throw NullPointerException("Parameter specified as non-null is null: parameter k")
    key = k
  }

  override fun getValue(): String? = key

  override fun getTag(): String = "JFUserInfo"

  /**
   * Readiness needs this exact key, so a null or any other value is never ready.
   */
  override fun isReady(): Boolean = key == "AccountModuleAllKey"
}
