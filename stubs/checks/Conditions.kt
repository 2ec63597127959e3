// Library name: CameraX's Preconditions.checkArgument as requireArgument(message, condition).
package checks

object Conditions {
    @JvmStatic fun requireArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
