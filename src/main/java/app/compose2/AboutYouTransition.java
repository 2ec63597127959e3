/*
 * Shared transition value held in ABOUT_YOU_TRANSITION: every instance equals every other, all
 * share one constant hash, and toString returns AboutYouTransition whatever string was passed in.
 */
package app.compose2;

public final class AboutYouTransition extends TransitionBase {
    public static final AboutYouTransition ABOUT_YOU_TRANSITION = new AboutYouTransition("AboutYouTransition");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AboutYouTransition);
    }

    @Override
    public final int hashCode() {
        return -697509204;
    }

    @Override
    public final String toString() {
        return "AboutYouTransition";
    }

    public AboutYouTransition(String str) {
        super(str);
    }
}
