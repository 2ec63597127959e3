package app.attribution;

import app.lazy.LazyKt;
import app.lazy.LazyValue;

import app.guide3.AppSingletonFactory;

import java.util.LinkedHashSet;

public abstract class AttributionTrackers {
    /**
     * Insertion-ordered sets, so iteration follows the order in which entries were added, and a
     * duplicate is stored once.
     */
    public static final LinkedHashSet callbacks = new LinkedHashSet<>();
    public static final LinkedHashSet registeredKeys = new LinkedHashSet<>();
    public static boolean started;
    public static boolean stopped;

    public static final LazyValue lazyDefaults = LazyKt.lazy(new AppSingletonFactory(9));
}
