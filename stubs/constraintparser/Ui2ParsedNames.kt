// Library names: constraintlayout-core's JSON parser tree (androidx.constraintlayout.core.parser CLContainer, CLArray,
// CLObject, CLString, CLNumber) under the names of app.app.beatmap.CursorUtil's ConstraintSet parser (merged from
// constraintlayout-compose); its indexed getters and element list under their compiled names, as extensions.
package constraintparser

import androidx.constraintlayout.core.parser.CLContainer
import androidx.constraintlayout.core.parser.CLElement

val CLContainer.elements: List<CLElement> get() = (0 until size()).map { get(it) }

fun CLContainer.getAt(index: Int): CLElement = get(index)

fun CLContainer.getAtOrNull(index: Int): CLElement? = getOrNull(index)

fun CLContainer.getStringAt(index: Int): String = getString(index)

fun CLContainer.getFloatAt(index: Int): Float = getFloat(index)

fun CLContainer.getIntAt(index: Int): Int = getInt(index)

/** The element's kind as a parse error names it (its class name; "null" for none). */
fun CLElement?.getTypeName(): String = this?.javaClass?.simpleName ?: "null"
