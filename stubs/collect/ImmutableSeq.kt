// Library names: Guava's ImmutableList and its Builder as Media3's analytics queue tracker uses them (TaskRunnable kind 3).
package collect

typealias ImmutableSeq = com.google.common.collect.ImmutableList<Any?>
typealias ListBuilder = com.google.common.collect.ImmutableList.Builder<Any?>
