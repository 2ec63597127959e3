// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 19: a sink that writes out what it buffered.
package app.io

interface Sink : java.io.Flushable
