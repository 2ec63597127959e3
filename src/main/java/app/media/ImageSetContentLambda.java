/*
 * Stores the fifteen arguments of a ComposeUtils.VideoSourcePlayer call and repeats the call with
 * the Composer passed to invoke. The three trailing ints are handled differently. $buildRecord has
 * its low bit set before it goes through M0.b_2.C, $combinedCache goes through M0.b_2.C as it is,
 * and $itemComparator is passed directly.
 */
package app.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import shared.AppUtils;
import app.ui.utils.ComposeUtils;

// Recomposition callback that calls the player composable again with the captured arguments.
public final class ImageSetContentLambda implements Function2 {

    public final Modifier $alignment;

    public final ImageSource $request;

    public final PlayerController $imageLoader;

    public final boolean $onClick;

    public final boolean $enabled;

    public final AppUtils $endDeadline;

    public final long $startDeadline;

    public final int $mode;

    public final Function0 $onStart;

    public final Function0 $onFinish;

    public final Function1 $onError;

    public final Function1 $onStateChange;

    public final int $buildRecord;

    public final int $combinedCache;

    public final int $itemComparator;

    /**
     * The parameters map in order onto the fields.
     */
    public ImageSetContentLambda(Modifier modifier, ImageSource imageSource, PlayerController imageLoader, boolean z, boolean z2, AppUtils appUtils, long j, int i, Function0 function0, Function0 function02, Function1 function1, Function1 function12, int i2, int i3, int i4) {
        this.$alignment = modifier;
        this.$request = imageSource;
        this.$imageLoader = imageLoader;
        this.$onClick = z;
        this.$enabled = z2;
        this.$endDeadline = appUtils;
        this.$startDeadline = j;
        this.$mode = i;
        this.$onStart = function0;
        this.$onFinish = function02;
        this.$onError = function1;
        this.$onStateChange = function12;
        this.$buildRecord = i2;
        this.$combinedCache = i3;
        this.$itemComparator = i4;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Forces the low bit on, so for example 8 becomes 9 before M0.b_2.C.
        int updated = M0.b_2.C(this.$buildRecord | 1);
        // No bit is forced here, so an even value reaches M0.b_2.C still even.
        int updated2 = M0.b_2.C(this.$combinedCache);
        // The twelve captured values come first, followed by the composer, both adjusted ints and
        // $itemComparator.
        ComposeUtils.VideoSourcePlayer(
        this.$alignment,
        this.$request,
        this.$imageLoader,
        this.$onClick,
        this.$enabled,
        this.$endDeadline,
        this.$startDeadline,
        this.$mode,
        this.$onStart,
        this.$onFinish,
        this.$onError,
        this.$onStateChange,
        composer,
        updated,
        updated2,
        this.$itemComparator
        );
        // Function2 must return an object, so Unit is returned.
        return Unit.INSTANCE;
    }
}
