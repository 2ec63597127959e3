package app.background;

import analytics.ServiceFactory;
import app.guide4.TrackingLogger;
import app.lazy.LazyKt;
import app.lazy.LazyValue;

public abstract class LevelServices {

    public static final LazyValue primary = LazyKt.lazy(new ServiceFactory(1));

    public static final LazyValue secondary = LazyKt.lazy(new ServiceFactory(2));
    public static TrackingLogger logSink;

    /**
     * Casts the secondary value; a value of any other type throws ClassCastException.
     */
    public static GuideTopicData getSecondary() {
        return (GuideTopicData) secondary.getValue();
    }
}
