// Library name: collect.Conversions.of is Guava's ImmutableList.of (PlayerDelegate.setMediaItem).
package collect

import com.google.common.collect.ImmutableList

object Conversions {
    @JvmStatic fun <E : Any> of(element: E): ImmutableList<E> = ImmutableList.of(element)
}
