package profile

/**
 * One answer of the option screen (app.helpers' optionScreen / optionContent, which compare it by
 * ordinal, as compiled code compares an enum). Which answers a screen offers is not told anywhere:
 * the entries come with the screen that fills OptionsViewModel.
 */
enum class Option
