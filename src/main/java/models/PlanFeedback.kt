package models

/**
 * The user's feedback on the last plan (the workout settings' "about last plan" page): too hard lowers
 * the fitness level one step, too easy raises it, just right keeps it (sets Intermediate when none is
 * stored) when the settings are saved (account.login.ComposeLambda kind 20).
 */
enum class PlanFeedback {
    TooHard, JustRight, TooEasy
}
