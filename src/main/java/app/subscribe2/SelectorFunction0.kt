/*
 * Returns a value from the SubscribeFragment's navArgs() chosen by kind: 0 gives source(), 1 gives
 * entry(), and any other value gives scene().
 */
package app.subscribe2

import kotlin.jvm.internal.Lambda

public class SelectorFunction0(@JvmField val fragment: SubscribeFragment, @JvmField val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {
  public override fun invoke(): Any? {
    val selected = kind
    val owner = fragment
    when (selected) {
      0 -> {
        val source = owner.navArgs().source()
        return source
      }
      1 -> {
        val entry = owner.navArgs().entry()
        return entry
      }
      else -> {
        val scene = owner.navArgs().scene()
        return scene
      }
    }
  }
}
