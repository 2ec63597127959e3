package app.auth.form

import life.enerjoy.justfit.module.profile.LogWeightDialog
import kotlin.text.Regex

/**
 * Unified filter function for TextField onValueChange lambdas.
 * caseIndex=0: passes on text of at most 50 characters (captures currentText + callback)
 * caseIndex=1: passes on text matching the weight number pattern (captures callback + currentText)
 */
class WeightInputFilter private constructor(
    private val caseIndex: Int,
    private val callback: kotlin.jvm.functions.Function1<String, Unit>?,
    private val currentText: String?
) : Function1<String, Unit> {

    /**
     * Argument order picks the case: (text, callback) is case 0, and (callback, text) is case 1.
     */
    constructor(currentText: String?, callback: kotlin.jvm.functions.Function1<String, Unit>?) : this(0, callback, currentText)
    constructor(callback: kotlin.jvm.functions.Function1<String, Unit>?, currentText: String?) : this(1, callback, currentText)

    override fun invoke(newValue: String) {
        when (caseIndex) {
            0 -> {
                val trimmed = newValue.trim().toString()
                // The comparison uses the trimmed text, but the length check and callback use the
                // raw text. With currentText "70", the input "70 " is dropped.
                if (trimmed != currentText && newValue.length <= 50) {
                    callback?.invoke(newValue)
                }
            }
            1 -> {
                var state = LogWeightDialog.INITIAL_STATE
                // For example, "123.4", "12." and "1234" pass, while "12345" and "1234.5" do not.
                if (newValue.trim().toString() != currentText &&
                    Regex("(\\d{1,3}(\\.\\d?)?)|(\\d{0,4})").matches(newValue)
                ) {
                    callback!!.invoke(newValue)
                }
            }
        }
    }
}
