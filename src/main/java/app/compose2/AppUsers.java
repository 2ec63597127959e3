/*
 * Question2 value exposed as APP_USERS: equality is by type alone, the hash is fixed, and toString
 * returns the same string the constant is built with.
 */
package app.compose2;

public final class AppUsers extends Question2 {
    public static final AppUsers APP_USERS = new AppUsers("JustfitUsers");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AppUsers);
    }

    @Override
    public final int hashCode() {
        return 2041062103;
    }

    @Override
    public final String toString() {
        return "JustfitUsers";
    }

    public AppUsers(String str) {
        super(str);
    }
}
