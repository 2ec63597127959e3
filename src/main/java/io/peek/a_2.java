package io.peek;

public abstract class a_2
{
  public static final byte[] a;
  
  // Standard Base64 alphabet; the URL-safe alphabet is encoded as well but not kept.
  static
  {
    k_2 drawer = k_2.d;
    // Only this byte array is kept; its 64 entries map each 6-bit value to its character.
    a = dg.d_2.P("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
    dg.d_2.P("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}
