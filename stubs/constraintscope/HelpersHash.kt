// Stands in for constraintlayout-compose's internal ConstraintLayoutBaseScope.helpersHashCode (compiled ConstraintLayout
// content reads it before reset() and compares after building the helpers): read from the scope's field.
package constraintscope

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private val helpersHashField by lazy {
    ConstraintLayoutBaseScope::class.java.getDeclaredField("helpersHashCode").apply { isAccessible = true }
}

val ConstraintLayoutBaseScope.helpersHashCode: Int
    get() = helpersHashField.getInt(this)
