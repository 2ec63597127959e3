/*
 * Creates its value once, on first getValue, through AppSingletonFactory(8).
 */
package app.attribution;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.guide3.AppSingletonFactory;

public abstract class AttributionDefaults {

    public static final Lazy<Object> defaults = LazyKt.lazy(new AppSingletonFactory(8));
}
