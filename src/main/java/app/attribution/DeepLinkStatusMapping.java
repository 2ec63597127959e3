/*
 * Builds a table indexed by DeepLinkResult.Status ordinal, where FOUND gives 1, ERROR gives 2,
 * NOT_FOUND gives 3 and any other status gives 0.
 */
package app.attribution;

import com.appsflyer.deeplink.DeepLinkResult;

public abstract class DeepLinkStatusMapping {
    public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

    static {
        int[] is = new int[DeepLinkResult.Status.values().length];
        // Catching NoSuchFieldError lets the class load when the library lacks a constant, and
        // that constant's slot stays 0.
        try {
            is[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeepLinkResult.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = is;
    }
}
