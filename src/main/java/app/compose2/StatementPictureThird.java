/*
 * StatementPicture constant STATEMENT_PICTURE_THIRD, whose name, ints and all three floats differ
 * from the first two; any two StatementPictureThird objects compare equal and share one hash.
 */
package app.compose2;

public final class StatementPictureThird extends StatementPicture {
    public static final StatementPictureThird STATEMENT_PICTURE_THIRD = new StatementPictureThird("StatementPictureThird", 2131951956, 2131231150, 0.1386f, 0.12f, 0.7226f);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof StatementPictureThird);
    }

    @Override
    public final int hashCode() {
        return -406960563;
    }

    @Override
    public final String toString() {
        return "StatementPictureThird";
    }

    public StatementPictureThird(String str, int i, int i2, float f, float f2, float f3) {
        super(str, i, i2, f, f2, f3);
    }
}
