package app.compose2;

/**
 * A guide statement shown with a picture (StatementPictureFirst, Second, Third): its title string, its
 * picture and three fractions of the picture's layout, whose roles no caller reads yet. Like the other
 * question bases, subclasses report their own name as the label.
 */
public abstract class StatementPicture extends Question2 {
    public final String name;
    public final int titleRes;
    public final int imageRes;
    public final float fraction1;
    public final float fraction2;
    public final float fraction3;

    public StatementPicture(String name, int titleRes, int imageRes, float fraction1, float fraction2, float fraction3) {
        super("StatementPicture");
        this.name = name;
        this.titleRes = titleRes;
        this.imageRes = imageRes;
        this.fraction1 = fraction1;
        this.fraction2 = fraction2;
        this.fraction3 = fraction3;
    }

    @Override
    public final String getLabel() {
        return this.name;
    }
}
