package app.db.query

import android.os.Bundle
import app.util9.c_2

/** True when [bundle] does not contain the given key. */
class MissingBundleKey(
    val kind: Int,
    val bundle: Bundle,
) : Function1<String, Boolean> {
  /**
   * Both branches are identical, so kind never changes the returned value.
   */
  public override operator fun invoke(p1: String): Boolean = when (kind) {
      0 -> {
      !c_2.C(bundle, p1)
    }
      else -> {
      !c_2.C(bundle, p1)
    }
  }
}
