// Library name: Guava's ImmutableList.of as immutable.ImmutableLists.of.
package immutable

import com.google.common.collect.ImmutableList

object ImmutableLists {
    @JvmStatic fun <T : Any> of(element: T): ImmutableList<T> = ImmutableList.of(element)
}
