/*
 * Active state with two separate static instances, first and second, told apart by identity.
 */
package app.push;

public final class Pending extends ActiveState {
    public static final Pending first = new Pending();
    public static final Pending second = new Pending();
}
