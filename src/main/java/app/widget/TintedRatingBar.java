/*
 * RatingBar whose width follows a tiled star bitmap held by its helper, which loads its XML
 * attributes in the constructor.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

public final class TintedRatingBar extends RatingBar {
    public final DeepLinkIdentity helper;

    public TintedRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2130969666);
        ThemeChecker.check(this, this.getContext());
        DeepLinkIdentity deepLinkIdentity;
        this.helper = deepLinkIdentity = new DeepLinkIdentity(this);
        deepLinkIdentity.loadFromAttributes(attributeSet, 2130969666);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap sampleTile = (Bitmap) this.helper.sampleTile;
        if (sampleTile != null) {
            // The width request is tile width times star count, resolved against the spec: a
            // 48-pixel tile and 5 stars ask for 240. The height that super measured is kept.
            this.setMeasuredDimension(resolveSizeAndState(sampleTile.getWidth() * this.getNumStars(), widthMeasureSpec, 0), this.getMeasuredHeight());
        }

    }
}
