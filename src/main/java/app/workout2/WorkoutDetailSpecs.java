/*
 * Builds four ComposableLambda values once when the class is loaded. Each one pairs a fixed
 * integer key with a renderer block and passes false as its third argument.
 */
package app.workout2;

import app.coroutine.ComposeSlotBlock;
import app.lambda.ComposableLambda;
import app.ui.selection.ContentRenderer;

public abstract class WorkoutDetailSpecs {
    public static final ComposableLambda loadingSpec;
    public static final ComposableLambda musicToggleSpec;
    public static final ComposableLambda setHeaderSpec;
    public static final ComposableLambda subtitleSpec;

    static {
        // The blocks are picked by small variant numbers. ContentRenderer variants 2 and 3 back
        // the loading and subtitle specs.
        ComposeSlotBlock composeSlotBlock = new ComposeSlotBlock(29);
        setHeaderSpec = new ComposableLambda(-187456975, composeSlotBlock, false);
        IntroLambda lambda = new IntroLambda(0);
        // The music-toggle spec is backed by IntroLambda variant 0.
        musicToggleSpec = new ComposableLambda(660486507, lambda, false);
        ContentRenderer contentRenderer = new ContentRenderer(2);
        loadingSpec = new ComposableLambda(1170572261, contentRenderer, false);
        ContentRenderer contentRenderer2 = new ContentRenderer(3);
        subtitleSpec = new ComposableLambda(-1699627655, contentRenderer2, false);
    }
}
