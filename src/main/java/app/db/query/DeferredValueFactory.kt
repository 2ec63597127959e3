package app.db.query

import app.preferences.SharedPrefs
import v4.s
import java.time.LocalTime

/** Builds a value from [input] on demand; [kind] selects what is built. */
class DeferredValueFactory(
    val input: String,
    val kind: Int,
) : Function0<Any> {
  public override operator fun invoke(): Any = when (kind) {
      0 -> {
      s(input, null, null)
    }
      1 -> {
      val prefsInstances = SharedPrefs.instances
      SharedPrefs[input]
    }
      2 -> {
      // LocalTime.parse accepts ISO times such as "10:15" or "10:15:30". Other input throws
      // DateTimeParseException.
      LocalTime.parse(input)
    }
      else -> {
      LocalTime.parse(input)
    }
  }
}
