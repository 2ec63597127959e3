// Stands in for the Material date picker that ClickDispatcher kind 16 (its footer button click) closes: MaterialDatePicker, h0 its dismiss.
package com.google.android.material.datepicker

fun MaterialDatePicker<*>.h0() = dismiss()
