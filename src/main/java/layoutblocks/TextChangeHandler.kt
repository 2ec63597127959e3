package layoutblocks

/**
 * A text field's onValueChange over the text it shows (app.avatar.WeightInputContent's weight field): a new text goes on
 * to [onChange] when it differs from [current].
 */
class TextChangeHandler(private val onChange: (String) -> Unit, private val current: String) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text != current) onChange(text)
    }
}
