package app.attribution;

import app.lazy.LazyKt;
import app.lazy.LazyValue;

import app.guide3.AppSingletonFactory;

public abstract class AttributionDefaults {

    /**
     * Built once, on first read rather than at class load.
     */
    public static final LazyValue defaults = LazyKt.lazy(new AppSingletonFactory(8));
}
