// Library names: ConstraintLayout's State as app.json.AppUtils.mapMeasurables uses it (a copy of ConstraintLayout
// for Compose's measurable-to-reference mapping): core State, findReference = the reference already
// held under that key (State's protected mReferences, read by reflection), widget = ConstraintReference's
// constraintWidget; LayoutIdToken stands in for the library's fresh id object of a measurable without a layout id.
package constraints

import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.State
import androidx.constraintlayout.core.widgets.ConstraintWidget

private val referencesField by lazy { State::class.java.getDeclaredField("mReferences").apply { isAccessible = true } }

fun State.findReference(key: String): ConstraintReference? = (referencesField.get(this) as Map<*, *>)[key] as? ConstraintReference

val ConstraintReference.widget: ConstraintWidget? get() = constraintWidget

class LayoutIdToken
