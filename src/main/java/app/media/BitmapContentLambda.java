/*
 * Stores every argument of one ComposeUtils.VideoThumbnail call so the composable can be called
 * again with a new Composer. The constructor copies its eleven arguments into fields. invoke
 * unboxes and discards its int argument, adjusts one flag value and repeats the call, then returns
 * Unit.
 */
package app.media;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import shared.AppUtils;
import app.ui.utils.ComposeUtils;

// Recomposition callback that calls the thumbnail composable again with the captured arguments.
public final class BitmapContentLambda implements Function2 {

    public final Modifier $alignment;

    public final PlayerController $imageLoader;

    public final int $imageSet;

    public final AppUtils $constraints;

    public final Bitmap $bitmap;

    /**
     * Holds a long that is forwarded as the sixth argument.
     */
    public final long $modifier;

    public final int $scale;

    public final boolean $onClick;

    public final Function1 $onStateChange;

    public final int $buildRecord;

    public final int $combinedCache;

    public BitmapContentLambda(Modifier modifier, PlayerController playerController, int i, AppUtils appUtils, Bitmap bitmap, long j, int i2, boolean z, Function1 function1, int i3, int i4) {
        this.$alignment = modifier;
        this.$imageLoader = playerController;
        this.$imageSet = i;
        this.$constraints = appUtils;
        this.$bitmap = bitmap;
        this.$modifier = j;
        this.$scale = i2;
        this.$onClick = z;
        this.$onStateChange = function1;
        this.$buildRecord = i3;
        this.$combinedCache = i4;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The low bit of $buildRecord is forced on before the value passes through M0.b_2.C. For
        // example, 4 becomes 5 and 5 stays 5.
        int updated = M0.b_2.C(this.$buildRecord | 1);
        // The captured values go in constructor order, followed by the composer, the adjusted
        // value and $combinedCache, which is passed without change.
        ComposeUtils.VideoThumbnail(
        this.$alignment,
        this.$imageLoader,
        this.$imageSet,
        this.$constraints,
        this.$bitmap,
        this.$modifier,
        this.$scale,
        this.$onClick,
        this.$onStateChange,
        composer,
        updated,
        this.$combinedCache
        );
        // Function2 must return an object, so Unit is returned.
        return Unit.INSTANCE;
    }
}
