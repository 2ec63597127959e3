/*
 * Calendar cell that holds its label, its background view, its current DayCell and its style;
 * setCircleBackground colours the background.
 */
package app.calendar2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DayView extends ConstraintLayout {
    public TextView dayText;
    public DayCell dayInfo;
    public View backgroundView;
    public DayStyle style;

    public DayView(Context context) {
        super(context);
    }

    /**
     * Colour 0 just sets a transparent colour; any other colour draws a shape of type 0
     * (RECTANGLE) with 300 px corners, which looks round whenever each side of the view is at most
     * 600 px.
     */
    public static void setCircleBackground(View view, int color) {
        if (color == 0) {
            view.setBackgroundColor(color);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(300.0f);
            gradientDrawable.setColor(color);
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * Returns null until a layout pass assigns a cell.
     */
    public DayCell getValue() {
        return this.dayInfo;
    }
}
