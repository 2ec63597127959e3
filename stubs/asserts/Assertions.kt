// Library names: Media3's argument check (androidx.media3.common.util.Assertions) under the name that asserts' importers use.
package asserts

object Assertions {
    @JvmStatic fun checkArgument(expression: Boolean) = androidx.media3.common.util.Assertions.checkArgument(expression)
}
