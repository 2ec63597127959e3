// Library name: Kotlin's three-argument function type under the name that app.guide2.GuideQuestionLambda implements.
package functions

typealias TriFunction<P1, P2, P3, R> = Function3<P1, P2, P3, R>
