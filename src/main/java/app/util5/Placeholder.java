/*
 * Empty class whose constructors do nothing; the int argument is ignored.
 */
package app.util5;

public class Placeholder {
    public Placeholder(int value) {
    }

    public Placeholder() {
    }
}
