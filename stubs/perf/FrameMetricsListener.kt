// Library name: perf.FrameMetricsListener is the platform's Window.OnFrameMetricsAvailableListener (JankStats' frame
// listener, as app.workout.review.ValueHolder removes it from a window).
package perf

typealias FrameMetricsListener = android.view.Window.OnFrameMetricsAvailableListener
