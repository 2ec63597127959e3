package app.plan.recommend;

public final class BrideLixRecommendRoute extends Route {
    /**
     * Shared singleton named "BrideLixRecommend". Any instance of this type equals it,
     * whatever name was passed.
     */
    public static final BrideLixRecommendRoute INSTANCE = new BrideLixRecommendRoute("BrideLixRecommend");

    public BrideLixRecommendRoute(String s) {
        super(s);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrideLixRecommendRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash matches the type-only equals.
        return -764879217;
    }

    @Override
    public String toString() {
        return "BrideLixRecommend";
    }
}
