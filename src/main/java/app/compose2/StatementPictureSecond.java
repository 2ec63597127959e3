/*
 * StatementPicture value held in STATEMENT_PICTURE_SECOND, whose third float, 0.389f, is the same
 * as in the first picture while the other two floats differ; identity comes from the class alone.
 */
package app.compose2;

public final class StatementPictureSecond extends StatementPicture {
    public static final StatementPictureSecond STATEMENT_PICTURE_SECOND = new StatementPictureSecond("StatementPictureSecond", 2131951955, 2131231149, 0.557f, 0.13f, 0.389f);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof StatementPictureSecond);
    }

    @Override
    public final int hashCode() {
        return 237543502;
    }

    @Override
    public final String toString() {
        return "StatementPictureSecond";
    }

    public StatementPictureSecond(String str, int i, int i2, float f, float f2, float f3) {
        super(str, i, i2, f, f2, f3);
    }
}
