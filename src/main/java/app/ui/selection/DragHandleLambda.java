/*
 * Builds and attaches the drawing of one drag handle. It halves the canvas width, draws through
 * SharedUtils.drawToBitmap with that value, and attaches an EventStore holding onDrag, isStart,
 * the resulting DrawTarget and a ColorFilterLambda built from position.
 */
package app.ui.selection;

import draw.ActionEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import graphics.ColorFilterLambda;
import paint.DrawTarget;
import shared.SharedUtils;

public final class DragHandleLambda implements Function1 {
    public final long position;
    public final Function0 onDrag;
    public final boolean isStart;

    public DragHandleLambda(long position, Function0 function0, boolean isStart) {
        this.position = position;
        this.onDrag = function0;
        this.isStart = isStart;
    }

    @Override
    public final Object invoke(Object obj) {
        ActionEvent drawScope = (ActionEvent) obj;
        // The width sits in the high 32 bits of the packed size as float bits. For example, a
        // width of 48f passes 24f to drawToBitmap.
        float width = Float.intBitsToFloat((int) (drawScope.canvas.getPackedSize() >> 32));
        DrawTarget dispatcher = SharedUtils.drawToBitmap(drawScope, width / 2.0f);
        ColorFilterLambda colorFilter = new ColorFilterLambda(5, this.position);
        EventStore eventStore = new EventStore(this.onDrag, this.isStart, dispatcher, colorFilter);
        return drawScope.attach(eventStore);
    }
}
