// Library name: java.lang.Runnable under the short name LambdaDispatcher2 kind 23 casts the review page's pending action to
// (it only runs it).
package l

typealias f_2 = java.lang.Runnable
