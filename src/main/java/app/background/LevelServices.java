package app.background;

import analytics.ServiceFactory;
import app.guide4.TrackingLogger;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LevelServices {

    public static final Lazy primary = LazyKt.lazy(new ServiceFactory(1));

    public static final Lazy secondary = LazyKt.lazy(new ServiceFactory(2));

    /** The guide-topic data under the name ServiceFactory 2 reads when no loader is set: primary's. */
    public static final Lazy primaryLazy = primary;

    /** The guide-topic loader that ServiceFactory 2/3 check for; nothing sets it, so the guide topic is primary's default. */
    public static Object _guideTopicLoader;
    public static TrackingLogger logSink;

    /**
     * Casts the secondary value; a value of any other type throws ClassCastException.
     */
    public static GuideTopicData getSecondary() {
        return (GuideTopicData) secondary.getValue();
    }
}
