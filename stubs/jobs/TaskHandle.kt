// Library name: kotlinx.coroutines' Job under the name TaskHandle.
package jobs

typealias TaskHandle = kotlinx.coroutines.Job
