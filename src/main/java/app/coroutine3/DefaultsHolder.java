/*
 * Shared holder: a singleton instance, a DefaultConfig built with three nulls and 9, and a
 * settable pendingConfig that starts as null.
 */
package app.coroutine3;

import app.config.DefaultConfig;
import org.jetbrains.annotations.NotNull;

public final class DefaultsHolder {

    @NotNull
    public static final DefaultsHolder instance = new DefaultsHolder();

    public static final DefaultConfig defaultConfig = new DefaultConfig(null, null, null, 9);
    public static DefaultConfig pendingConfig;
}
