/*
 * Status2 state with no data, shared through its static instance.
 */
package app.push;

public final class Stopped extends Status2 {
    public static final Stopped instance = new Stopped();
}
