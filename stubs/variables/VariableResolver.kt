// Stand-in for constraintlayout-compose's LayoutVariables (internal): a parsed value that is a number, or the name of a
// variable that the set defines.
package variables

import androidx.constraintlayout.core.parser.CLElement
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLString

class VariableResolver {
    val values = HashMap<String, Float>()

    fun resolve(element: CLElement?): Float = when (element) {
        is CLNumber -> element.getFloat()
        is CLString -> values[element.content()] ?: 0f
        else -> 0f
    }
}
