package common

/** Kotlin's Unit as the value compiled code resumes a continuation with (app.billing2.ResumeAction: DefaultUnit.instance). */
object DefaultUnit {
    @JvmField
    val instance: Unit = Unit
}
