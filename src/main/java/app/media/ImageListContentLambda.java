/*
 * Stores the fifteen arguments of a ComposeUtils.VideoSourceList call so invoke can repeat the
 * call with the Composer it receives. On the way through, only $strLen is changed, and every other
 * field is passed on as stored.
 */
package app.media;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import shared.AppUtils;
import app.ui.utils.ComposeUtils;

// Recomposition callback that calls the source list composable again with the captured arguments.
public final class ImageListContentLambda implements Function2 {

    public final Modifier $aspectRatio;

    public final List $imageLoader;

    public final PlayerController $controller;

    public final boolean $imageSet;

    public final boolean $onLoading;

    public final AppUtils $content;

    public final long $modifier;

    public final int $scale;

    public final Function0 $onClick;

    public final Function0 $onSuccess;

    public final Function1 $onError;

    public final Function1 $onStateChange;

    public final Function1 $placeholder;

    public final int $strLen;

    public final int $itemComparator;

    /**
     * The parameters map in order onto the fields. The two trailing ints are the values invoke
     * passes after the composer.
     */
    public ImageListContentLambda(Modifier modifier, List list, PlayerController playerController, boolean z, boolean z2, AppUtils appUtils, long j, int i, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, int i2, int i3) {
        this.$aspectRatio = modifier;
        this.$imageLoader = list;
        this.$controller = playerController;
        this.$imageSet = z;
        this.$onLoading = z2;
        this.$content = appUtils;
        this.$modifier = j;
        this.$scale = i;
        this.$onClick = function0;
        this.$onSuccess = function02;
        this.$onError = function1;
        this.$onStateChange = function12;
        this.$placeholder = function13;
        this.$strLen = i2;
        this.$itemComparator = i3;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Setting the low bit before M0.b_2.C turns an even value such as 6 into 7, while odd
        // values stay the same.
        int updated = M0.b_2.C(this.$strLen | 1);
        // The captured values go in field order, followed by the composer, the adjusted $strLen
        // and $itemComparator as stored.
        ComposeUtils.VideoSourceList(this.$aspectRatio, this.$imageLoader, this.$controller, this.$imageSet, this.$onLoading, this.$content, this.$modifier, this.$scale, this.$onClick, this.$onSuccess, this.$onError, this.$onStateChange, this.$placeholder, composer, updated,
        this.$itemComparator);
        // Function2 must return an object, so Unit is returned.
        return Unit.INSTANCE;
    }
}
