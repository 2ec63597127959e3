/*
 * StatementPicture value fixed in STATEMENT_PICTURE_FIRST, with a name, two ints and three floats
 * passed to the base constructor; equality is by class, the hash is constant, and toString returns
 * the name.
 */
package app.compose2;

public final class StatementPictureFirst extends StatementPicture {
    public static final StatementPictureFirst STATEMENT_PICTURE_FIRST = new StatementPictureFirst("StatementPictureFirst", 2131951954, 2131231148, 0.36f, 0.11f, 0.389f);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof StatementPictureFirst);
    }

    @Override
    public final int hashCode() {
        return -419851370;
    }

    @Override
    public final String toString() {
        return "StatementPictureFirst";
    }

    public StatementPictureFirst(String str, int i, int i2, float f, float f2, float f3) {
        super(str, i, i2, f, f2, f3);
    }
}
