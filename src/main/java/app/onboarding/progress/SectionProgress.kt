package app.onboarding.progress

import app.compose2.Question2

/**
 * The guide's progress at [route] (PlanSuspendTask kind 25 animates the progress bar to it): the
 * guide has four question sections, and invoke(section, questions) gives the share of the whole
 * guide done once [route], at its place in that section's questions, is answered, from 0 to 1.
 * [kind] is the merged lambda's id that the caller passes (5); it selects nothing else.
 */
class SectionProgress(private val route: Question2, private val kind: Int) : (Int, List<Question2>) -> Any? {
    override fun invoke(section: Int, questions: List<Question2>): Any? {
        val done = (questions.indexOf(route) + 1).toFloat() / questions.size
        return (section + done) / SECTIONS
    }

    private companion object {
        const val SECTIONS = 4f
    }
}
