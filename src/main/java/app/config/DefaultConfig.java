package app.config;

import analytics.ServiceFactory;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class DefaultConfig {
  public static final Lazy cachedDefault;

  static {
    // ServiceFactory(24) is constructed once during class initialization and handed to LazyKt.lazy.
    cachedDefault = LazyKt.lazy(new ServiceFactory(24));

  }
}
