// Stand-in for a Material time picker internal whose posted update runs k() (app.tasks.TaskDispatcher kind 23).
package com.google.android.material.timepicker

fun interface e_2 {
    fun k()
}
