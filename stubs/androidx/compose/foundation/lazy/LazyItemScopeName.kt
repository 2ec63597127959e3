// Library name: foundation's LazyItemScope under its compiled short name (the first parameter of a lazy list's item content).
package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
