/*
 * The pre-exercise progress style; the workout's default experience config uses Default.
 */
package workout2

enum class ProgressStyle {
    Default,
    Dimmed,
}
