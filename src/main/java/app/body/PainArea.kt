package app.body

/**
 * The pain areas that the account's answers name (MediaHelper.describePainAreas and the plan detail
 * text match them by name).
 */
enum class PainArea {
    none,
    sensitive_knees,
    sensitive_back
}
