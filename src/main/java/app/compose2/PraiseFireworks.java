/*
 * Question2 marker reached through PRAISE_FIREWORKS; its identity is its class, so equals ignores
 * construction input, hashCode returns one constant, and toString yields PraiseFireworks.
 */
package app.compose2;

public final class PraiseFireworks extends Question2 {
    public static final PraiseFireworks PRAISE_FIREWORKS = new PraiseFireworks("PraiseFireworks");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PraiseFireworks);
    }

    @Override
    public final int hashCode() {
        return -1274811652;
    }

    @Override
    public final String toString() {
        return "PraiseFireworks";
    }

    public PraiseFireworks(String str) {
        super(str);
    }
}
