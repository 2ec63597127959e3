/*
 * Builds, once at class load, an int table sized to the number of OnboardingPage constants and
 * fills positions 0 to 3 with the switch case numbers 2, 1, 3 and 4. Every other position stays 0.
 */
package app.compose2;

/**
 * Ordinal lookup table used by switches over {@link OnboardingPage}.
 */
public abstract class FocusPartsOrdinalMap {
    public static final int[] $SwitchMap$onboarding$OnboardingPage;

    static {
        int[] is = new int[OnboardingPage.values().length];
        // Each write sits in its own try block, so a NoSuchFieldError for an absent constant skips
        // only that entry. The fixed indices 0 to 3 still need at least four constants.
        try {
            OnboardingPage page = OnboardingPage.New_0614_Statement_FocusParts;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OnboardingPage page = OnboardingPage.New_0614_Statement_FocusParts;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OnboardingPage page = OnboardingPage.New_0614_Statement_FocusParts;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OnboardingPage page = OnboardingPage.New_0614_Statement_FocusParts;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$onboarding$OnboardingPage = is;
    }
}
