/*
 * Declares SimpleDialogFragment as a_2 of Any, adding nothing.
 */
package app.dialog

import pa.a_2

class SimpleDialogFragment : a_2<Any>()
