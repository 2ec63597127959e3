// Library names: short compose-ui names that compiled-form code imports from ui.
package ui

/** ViewCompositionStrategy holder: e = DisposeOnViewTreeLifecycleDestroyed (z1.a0_2). */
typealias a0_2 = z1.a0_2
