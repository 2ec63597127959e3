package app.db.query

import androidx.navigation.NavDeepLink

/** True when the given key is not among the keys of [keys]. */
class NegatedKeyPresence(
    val keys: NavDeepLink,
    val kind: Int,
) : Function1<String, Boolean> {
  /**
   * Both branches are identical, so kind never changes the result.
   */
  public override operator fun invoke(p1: String): Boolean = when (kind) {
      0 -> {
      !keys.c().contains(p1)
    }
      else -> {
      !keys.c().contains(p1)
    }
  }
}
