// Library name: Guava's ImmutableList.of(element) for one int under collections.Conversions.intToList (app.calendar2.ClickHandler
// kind 3: a track override of one track), as collect.Conversions.of.
package collections

import com.google.common.collect.ImmutableList

object Conversions {
    @JvmStatic fun intToList(value: Int): ImmutableList<Int> = ImmutableList.of(value)
}
