// Library name: the executor that app.compat.TaggedHolder's kind 6 (a thread counter) is made for.
package executor

typealias TaskExecutor = java.util.concurrent.Executor
