package app.login;

/**
 * Singleton "Loading" login state. equals treats any LoadingState as equal, and the fixed hashCode
 * keeps equal instances hashing alike.
 */
public final class LoadingState extends LoginState {
    public static final LoadingState Instance = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1017595428;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
