package onboarding

/**
 * An option of the guide's age list (account.login.CoroutineTaskRunner kind 20 scrolls the list to the selected one,
 * as kinds 17-21 do for the other answer lists). No caller lists or reads one yet, so it holds nothing.
 */
class AgeOption
