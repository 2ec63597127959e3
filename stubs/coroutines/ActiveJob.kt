// Library name: kotlinx-coroutines' Job (the caller's job that the Lottie frame loop checks for isActive).
package coroutines

typealias ActiveJob = kotlinx.coroutines.Job
