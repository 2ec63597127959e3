package life.enerjoy.justfit.feature.heart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class InvertedCircleView extends View {
    /**
     * CLEAR erases the pixels it covers, so the circle becomes a hole in the fill.
     */
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint;
    public float centerX;
    public float centerY;
    public float radius;

    public InvertedCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An offscreen layer of its own, so the clear erases only this view's fill, not the window beneath
        setLayerType(LAYER_TYPE_HARDWARE, null);

// Initialize clearPaint to use CLEAR Xfermode
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

// Initialize backgroundPaint
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
// Set the color to be filled around the inverted circle
        backgroundPaint.setColor(getResources().getColor(android.R.color.white));
        backgroundPaint.setStyle(Paint.Style.FILL);

    }
    @Override
    public final void onDraw(Canvas canvas) {
        // The fill must be drawn before the circle, or the cleared area would be painted over.
        super.onDraw(canvas);

// Draw the background color
        canvas.drawPaint(backgroundPaint);

// Define the size of the circle
        if(radius==0){
            radius = canvas.getWidth()/2f;
            centerX= canvas.getWidth()/2f;
            centerY= canvas.getHeight()/2f;
        }

// Draw the circle to clear portions of the canvas
        canvas.drawCircle(centerX, centerY, radius, clearPaint);
    }
}
