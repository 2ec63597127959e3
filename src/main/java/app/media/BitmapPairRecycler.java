/*
 * Frees two bitmaps held in Compose mutable states when the effect is disposed. The variant field
 * selects a switch branch, and both branches take the same steps. Each recycles the bitmap in
 * state A if there is one and clears A, then does the same for B.
 */
package app.media;

import android.graphics.Bitmap;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

// Recycles both held bitmaps and clears their states on disposal.
public final class BitmapPairRecycler implements DisposableEffectResult {

    public final int variant;

    public final MutableState $bitmapA;

    public final MutableState $bitmapB;

    public BitmapPairRecycler(MutableState mutableState, MutableState mutableState2, int variant) {
        this.variant = variant;
        this.$bitmapA = mutableState;
        this.$bitmapB = mutableState2;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                {
                    MutableState bitmapA = this.$bitmapA;
                    Bitmap value = (Bitmap) bitmapA.getValue();
                    // A state that already holds null is skipped rather than recycled, so disposal
                    // still works if a bitmap was never loaded.
                    if (value != null) {
                        value.recycle();
                    }
                    // Clearing the state after recycling keeps anything that reads it from getting
                    // a recycled bitmap, which Android refuses to draw.
                    bitmapA.setValue(null);
                    MutableState bitmapB = this.$bitmapB;
                    Bitmap value2 = (Bitmap) bitmapB.getValue();
                    if (value2 != null) {
                        value2.recycle();
                    }
                    bitmapB.setValue(null);
                    return;
                }
            default:
                {
                    MutableState bitmapA = this.$bitmapA;
                    Bitmap value = (Bitmap) bitmapA.getValue();
                    if (value != null) {
                        value.recycle();
                    }
                    bitmapA.setValue(null);
                    MutableState bitmapB = this.$bitmapB;
                    Bitmap value2 = (Bitmap) bitmapB.getValue();
                    if (value2 != null) {
                        value2.recycle();
                    }
                    bitmapB.setValue(null);
                    return;
                }
        }
    }
}
