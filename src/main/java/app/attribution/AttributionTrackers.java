package app.attribution;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.guide3.AppSingletonFactory;
import app.preferences.SharedPrefs;

import java.util.LinkedHashSet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class AttributionTrackers {
    /**
     * Insertion-ordered sets, so iteration follows the order in which entries were added, and a
     * duplicate is stored once.
     */
    public static final LinkedHashSet callbacks = new LinkedHashSet<>();
    public static final LinkedHashSet registeredKeys = new LinkedHashSet<>();
    public static boolean started;
    public static boolean stopped;

    public static final Lazy lazyDefaults = LazyKt.lazy(new AppSingletonFactory(9));

    /** The install's attribution as last known (organic until the attribution service says otherwise). */
    public static final MutableStateFlow<AttributionData> attribution = StateFlowKt.MutableStateFlow(new AttributionData());

    /** The attribution store ("af"): the saved conversion data and the last deep-link report time. */
    public static SharedPrefs getDefaults() {
        return (SharedPrefs) lazyDefaults.getValue();
    }

    /** The observers of install conversions (AppsFlyerConversionHandler routes each conversion once per entry). */
    public static LinkedHashSet getRegisteredKeys() {
        return registeredKeys;
    }

    /** The observers of deep links (DeepLinkHandler routes each link once per entry). */
    public static LinkedHashSet getDeepLinkObservers() {
        return callbacks;
    }
}
