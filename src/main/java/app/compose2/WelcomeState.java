/*
 * A singleton state that passes "Welcome" to the Question2 constructor, while getLabel and
 * toString both report "BotWelcome". equals matches any WelcomeState, and the constant hashCode
 * keeps equal objects hashing alike.
 */
package app.compose2;

public final class WelcomeState extends Question2 {
    public final static WelcomeState WELCOME;

    @Override
    public final String getLabel() {
        return "BotWelcome";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof WelcomeState);
    }

    @Override
    public final int hashCode() {
        return -1251883973;
    }

    @Override
    public final String toString() {
        return "BotWelcome";
    }

    public WelcomeState(String str) {
        super(str);
    }

    static {
        WELCOME = new WelcomeState("Welcome");
    }
}
