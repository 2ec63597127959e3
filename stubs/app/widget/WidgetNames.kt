// Stand-in for a measurement-service check that dispatch.TaskRunnable kind 0 calls statically as app.widget.U(): the
// check that work runs on the service's worker (the stand-in worker is always running, as dispatch.MeasurementWorker.U).
package app.widget

fun U() {}
