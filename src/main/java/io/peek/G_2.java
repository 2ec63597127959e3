/*
 * Closeable, flushable contract whose r takes an okio Buffer and a byte count; close and flush
 * declare no checked exceptions.
 */
package io.peek;

import java.io.Closeable;
import java.io.Flushable;

public abstract interface G_2
  extends Closeable, Flushable
{
  @Override
  public abstract void close();
  
  @Override
  public abstract void flush();
  
  public abstract void r(okio.Buffer buffer, long byteCount);
  
  public abstract okio.Timeout timeout();
}
