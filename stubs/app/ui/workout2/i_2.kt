// Library name: the merged modifier helpers u6.i_2 (clickable as e0, ...) under the name app.ui.workout2.i_2 (ProfileComposables).
package app.ui.workout2

typealias i_2 = u6.i_2
