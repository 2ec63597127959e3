/*
 * Describes a configuration source: enabled flag, time span, rate and an asynchronous fetch.
 */
package app.session5;

import async.AsyncContinuation;

import timing.TimeSpan;

public interface ConfigSource {
   Boolean isEnabled();

   TimeSpan getTimeSpan();

   Object fetchConfig(AsyncContinuation continuation);

   Double getRate();
}
