package callbacks

/**
 * A parrot text's compose function (ParrotTextView.setTextWithKey), chosen by [kind]. Kind 7 (the plan detail header's
 * action name, ProfileItemDelegate) shows the translated name as it is, as WorkoutRestFragment shows an action's name.
 */
class TextCallbacks(private val kind: Int) : (String) -> String {
    override fun invoke(text: String): String = text
}
