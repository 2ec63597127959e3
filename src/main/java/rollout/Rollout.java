package rollout;

import encoders.JsonConfig;

public abstract class Rollout {
    public static final int version;

    static {
        // This block runs once when the class loads, and version is always 0.
        version = 0;
        // registers the same encoder for the base type and its implementation
        JsonConfig config = new JsonConfig();
        PendingDeepLink encoder = PendingDeepLink.INSTANCE;
        config.register(Rollout.class, encoder);
        config.register(RolloutAssignment.class, encoder);
    }
}
