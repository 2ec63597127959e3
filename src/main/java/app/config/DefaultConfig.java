package app.config;

import analytics.ServiceFactory;
import app.lazy.LazyKt;
import app.lazy.LazyValue;

public final class DefaultConfig {
  public static final LazyValue cachedDefault;

  static {
    // ServiceFactory(24) is constructed once during class initialization and handed to LazyKt.of.
    cachedDefault = LazyKt.of(new ServiceFactory(24));

  }
}
