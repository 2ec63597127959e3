/*
 * Closeable read contract: read takes an okio Buffer and a byte count and returns a long.
 */
package io.peek;

import java.io.Closeable;

public abstract interface H_2
  extends Closeable
{
  public abstract long read(okio.Buffer buffer, long byteCount);
  
  public abstract okio.Timeout timeout();
}
