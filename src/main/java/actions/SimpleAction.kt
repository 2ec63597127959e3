package actions

/** A click that runs the action it was handed (NpsScreens kind 14: the survey sheet's close icon runs onClose). */
class SimpleAction(@JvmField val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
