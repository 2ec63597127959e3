/*
 * Adds to H_2 and ReadableByteChannel typed reads of bytes, shorts, ints, longs, ByteStrings and
 * Strings, an InputStream view, and E, which takes a y_2 list of ByteStrings. Every numeric read,
 * j, M, v, V and skip declare EOFException, so callers must handle input that ends early; A, B, K,
 * o, H, q, E and P declare none, and P takes an i_2 and returns a long.
 */
package io.peek;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public abstract interface j_2
  extends H_2, ReadableByteChannel
{
  public abstract okio.Buffer d();
  
  public abstract InputStream b0();
  
  public abstract boolean B(long offset, okio.ByteString byteString);
  
  public abstract byte[] o();
  
  public abstract okio.ByteString j(long byteCount) throws EOFException;
  
  public abstract long Y() throws EOFException;
  
  public abstract short Q() throws EOFException;
  
  public abstract long P(i_2 sink);
  
  public abstract int N() throws EOFException;
  
  public abstract String M() throws EOFException;
  
  public abstract void V(long byteCount) throws EOFException;
  
  public abstract void skip(long byteCount) throws EOFException;
  
  public abstract String v(long byteCount) throws EOFException;
  
  public abstract String A(Charset charset);
  
  public abstract boolean K(long byteCount);
  
  public abstract byte readByte() throws EOFException;
  
  public abstract int readInt() throws EOFException;
  
  public abstract short readShort() throws EOFException;

  public abstract okio.ByteString H();

  public abstract int E(y_2 options);
  
  public abstract boolean q();
}
