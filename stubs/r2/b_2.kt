// Library name: androidx.core's ContextCompat under a short name (getColor, getDrawable, ...).
package r2

typealias b_2 = androidx.core.content.ContextCompat
