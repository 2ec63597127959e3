// Library name: the outlined string concatenation (common.StringConcat.join) under the name ScreenContentLambda calls.
package runtime

object StringConcat {
    @JvmStatic fun concat(vararg parts: String?): String = common.StringConcat.join(*parts)
}
