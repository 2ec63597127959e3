package profile

/**
 * How the option screen lays its answers out (app.helpers' optionScreen / optionContent compare it
 * by ordinal, as an enum). Which styles exist is not told: the entries come with the screen that
 * fills OptionsViewModel.
 */
enum class OptionStyle
