/*
 * Holds the outcome of one login step: a null failStep means success, otherwise it names the
 * failing step and failReason carries diagnostic text; equality compares both fields.
 */
package app.coroutine5

internal class LoginStepResult(val failStep: String?, val failReason: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginStepResult) return false

        if (failStep != other.failStep) return false
        if (failReason != other.failReason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = failStep?.hashCode() ?: 0
        result = 31 * result + failReason.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginExtraStepResult(failStep=$failStep, failReason=$failReason)"
    }
}
