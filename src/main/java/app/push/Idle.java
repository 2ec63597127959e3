/*
 * Outcome with no data, shared through its static instance field.
 */
package app.push;

public final class Idle extends Outcome {
    public static final Idle instance = new Idle();
}
