package app.simple

/**
 * A callback that captures nothing (app.compose.LambdaDispatcher kind 16 hands NoArgActions(17) to the plan tab as its
 * banner tap). Nothing it could act on is captured and no caller tells its effect: it only takes the tap.
 */
class NoArgActions(@JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {}
}
